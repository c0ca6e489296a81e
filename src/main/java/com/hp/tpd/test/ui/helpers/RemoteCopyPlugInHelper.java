package com.hp.tpd.test.ui.helpers;

public class RemoteCopyPlugInHelper {

}
