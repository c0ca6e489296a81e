/*
 * Holds locators for the title bar of the second performance portlet view and checks whether that
 * view is showing. The second chiclet must exist within the timeout and be selected, and the
 * shared portlet pane title must read "Top Hosts: Service Time" exactly.
 */
package com.hp.tpd.test.ui.screens.panes;

import com.hp.tpd.test.ui.elements.Globals;
import com.hp.tpd.test.ui.elements.IconButton;
import com.hp.tpd.test.ui.elements.Text;

public enum OverviewDashboardPerformanceChiclet2Pane {
      //////////Preliminaries//////// 
      INSTANCE;
      private final String expectedTitle = "Top Hosts: Service Time";

      //////////Elements//////////      
      /**** title bar of chiclet2 ****/
      public final Text localizeTitleText = new Text("Ext.ComponentQuery.query('dash-perf-tophostsservicetimedetails label')[0].id");
      /**
       * Index 1 selects the second component carrying the item id hostNameLabel, not the first.
       */
      public final Text systemNameTitleText = new Text("Ext.ComponentQuery.query('#hostNameLabel')[1].id");
      

     //////////isDisplayed() methods///////
     public boolean isDisplayed(){
         // 120 seconds is the default wait for the chiclet to appear.
         return isDisplayed(120);                    
     } 
     
     public boolean isDisplayed(int timeOutSeconds){
         
         String title="";
         boolean returnValue=true;
         IconButton chicklet = Globals.ssmc.overview.dashboard.performancePortlet.chiclet2;
         Text paneTitle = Globals.ssmc.overview.dashboard.performancePortlet.paneTitle;
         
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
