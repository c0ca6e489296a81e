/*
 * Checks whether the fourth view of the dashboard performance portlet is showing, and has no
 * locators of its own. The fourth chiclet must exist within timeOutSeconds and be selected, and
 * the shared pane title must equal "Top Hosts: IOPS" exactly.
 */
package com.hp.tpd.test.ui.screens.panes;

import com.hp.tpd.test.ui.elements.Globals;
import com.hp.tpd.test.ui.elements.IconButton;
import com.hp.tpd.test.ui.elements.Text;

public enum OverviewDashboardPerformanceChiclet4Pane {
      INSTANCE;
       //////////Preliminaries//////// 
       private final String expectedTitle = "Top Hosts: IOPS";

       //////////isDisplayed() methods///////
       public boolean isDisplayed(){
           // Waits up to 120 seconds when no timeout is given.
           return isDisplayed(120);                    
       } 
       
       public boolean isDisplayed(int timeOutSeconds){
           
           String title="";
           boolean returnValue=true;
           IconButton chicklet = Globals.ssmc.overview.dashboard.performancePortlet.chiclet4;
           Text paneTitle = Globals.ssmc.overview.dashboard.performancePortlet.paneTitle;
           
         
           if(chicklet.exists(timeOutSeconds)){
               if(chicklet.isSelected()){
                   // The title is read only after the selection check passes, so an unselected
                   // chiclet never triggers a text lookup.
                   title = paneTitle.getText();
                   if(!title.equals(expectedTitle)){
                       returnValue = false;                    
                   }
               }
               else{
                   returnValue = false;
               }
           }
           else{
               returnValue = false;
           }
           return returnValue;
       }
}
