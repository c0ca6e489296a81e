/*
 * Checks whether the third view of the dashboard performance portlet is showing, and has no
 * element locators of its own. The third chiclet must appear within the timeout and be selected.
 * The shared pane title must equal "Top Hosts: Throughput", with case and spacing included.
 */
package com.hp.tpd.test.ui.screens.panes;

import com.hp.tpd.test.ui.elements.Globals;
import com.hp.tpd.test.ui.elements.IconButton;
import com.hp.tpd.test.ui.elements.Text;

public enum OverviewDashboardPerformanceChiclet3Pane {
      //////////Preliminaries//////// 
      INSTANCE;
      private final String expectedTitle = "Top Hosts: Throughput";

     //////////isDisplayed() methods///////
     public boolean isDisplayed(){
         return isDisplayed(120);                    
     } 
     
     public boolean isDisplayed(int timeOutSeconds){
         
         String title="";
         boolean returnValue=true;
         IconButton chicklet = Globals.ssmc.overview.dashboard.performancePortlet.chiclet3;
         Text paneTitle = Globals.ssmc.overview.dashboard.performancePortlet.paneTitle;
         
         // A missing chiclet, an unselected chiclet and a title mismatch each give false, and none
         // of them throws.
         if(chicklet.exists(timeOutSeconds)){
             if(chicklet.isSelected()){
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
