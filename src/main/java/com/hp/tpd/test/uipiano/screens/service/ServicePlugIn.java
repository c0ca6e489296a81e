/*
 * Singleton enum that gathers the service processor panel and files panel singletons into one
 * entry point, copying their INSTANCE references when its constant is initialised.
 */
package com.hp.tpd.test.uipiano.screens.service;

import com.hp.tpd.test.uipiano.screens.service.serviceprocessor.FilesPanel;
import com.hp.tpd.test.uipiano.screens.service.serviceprocessor.ServiceProcessorPanel;

public enum ServicePlugIn {
    INSTANCE;
    
    public ServiceProcessorPanel serviceProcessor;
    public FilesPanel filesPanel;
    
    private ServicePlugIn() {
        serviceProcessor = ServiceProcessorPanel.INSTANCE;
        filesPanel = FilesPanel.INSTANCE;
    }
}
