/*
 * Holds the expected text of the controller node Shutdown and Reboot dialogs: titles, menu items,
 * typed confirmation words, node option lists and warning messages.
 */
package com.hp.sp.test.helpers.sssc;

public class ControllerNodeConstants {

		public final static String SHUTDOWN_TITLE = "Shutdown Controller Node";
		public final static String SHUTDOWN_ITEM = "Shutdown";
		public final static String SHUTDOWN_TEXT="SHUTDOWN";
		public static final String allNodesText="All nodes";
		public static final String coulmnItem="Serial #";
		
		//Reboot items 
		public final static String REBOOT_TITLE = "Reboot Controller Node";
		public final static String REBOOT_ITEM = "Reboot";
		public final static String REBOOT_TEXT="REBOOT";
		/**
		 * For N nodes the options run "Node 0" to "Node N-1" and then "All nodes", the same text
		 * as allNodesText; CAUTION_MESSAGE writes "All Nodes" with a capital N instead.
		 */
		public final static String[] EXPECTED_2NODES_OPTION={"Node 0","Node 1", "All nodes"};
		public final static String[] EXPECTED_4NODES_OPTION={"Node 0","Node 1","Node 2","Node 3", "All nodes"};
		public final static String CAUTION_MESSAGE="Choosing \"All Nodes\" will result in the loss of connectivity or service outage.";
		public final static String ATTENTION_MESSAGE_SINGLE_NODE="System performance will be degraded and host connectivity may be lost. Continuing will cause the selected controller node(s) to reboot.";
		public final static String ATTENTION_MESSAGE_ALL_NODES="Rebooting all nodes will result in a service outage for the systems. Continuing will cause all controller nodes to reboot.";
		/**
		 * The word it asks for is REBOOT_TEXT, all in capitals.
		 */
		public final static String REBOOT_ERROR_TEXT="Please type \"REBOOT\" in all capital letters";
}
