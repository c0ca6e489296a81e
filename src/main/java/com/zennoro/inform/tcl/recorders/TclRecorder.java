/*
 * Base for JUnit recorders that capture raw command responses from a storage array into files.
 * Before each test it connects to the array found for the system name and shares one comm data
 * store with the tracker factory and the array identifiers. Subclasses then record either a single
 * command response or a paged one, and after each test the connection is closed. Each recording is
 * written as a brace-wrapped list of the objects' original text, such as {{obj1}{obj2}}.
 */
package com.zennoro.inform.tcl.recorders;

import com.hp.tpd.comm.CommLayerDataStore;
import com.zennoro.inform.api.TPDAuthenticationMethod;
import com.zennoro.inform.comm.TPDCommDataStore;
import com.zennoro.inform.comm.TPDConnector;
import com.zennoro.inform.comm.TPDConnectorFactory;
import com.zennoro.inform.comm.tcl.TPDArrayIdentifiers;
import com.zennoro.inform.comm.tcl.socket.TPDCliResponse;
import com.zennoro.inform.comm.tcl.socket.TclDynamicCommands;
import com.zennoro.inform.comm.tcl.socket.TclServerCommand;
import com.zennoro.inform.comm.tcl.tracker.TPDTclDataTrackerFactory;
import com.zennoro.inform.comm.tcl.translator.TclObjectList;
import com.zennoro.inform.comm.tcl.translator.TclResponseState;
import com.zennoro.inform.data.comm.TPDCommInfo;
import com.zennoro.inform.tcl.recorders.metadata.TranslationMetaDataRecorder;

import java.io.BufferedWriter;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.util.List;

import org.junit.After;
import org.junit.Assert;
import org.junit.Before;

public abstract class TclRecorder
{
   private TPDCommInfo commInfo = null;
   private String systemName = null;
   /**
    * Chooses whether single responses are read from the lists nested in object 0 or from the
    * top-level object list.
    */
   private boolean getListsFromIndex0 = false;

   protected TclRecorder(String systemName) throws Exception
   {
      this(systemName, false);
   }

   protected TclRecorder(String systemName, boolean getListsFromIndex0) throws Exception
   {
      this.systemName = systemName;
      this.getListsFromIndex0 = getListsFromIndex0;
   }

   @Before
   public void connectArray() throws Exception
   {
      System.out.println("Connecting to array...");
      // The data store is set on both singletons before connecting, so the connection uses the
      // same store they do.
      TPDCommDataStore commDataStore = new CommLayerDataStore();
      TPDTclDataTrackerFactory.getInstance().setDataStore(commDataStore);
      TPDArrayIdentifiers.INSTANCE.setDataStore(commDataStore);
      // The array address is looked up by system name, and the port comes from the system property
      // recorder.port, or 5782 when it is not set.
      commInfo = TPDConnectorFactory.getInstance().makeConnection(TranslationMetaDataRecorder.SYSTEM_IP.get(systemName),
            "3paradm", "3pardata", false, Integer.getInteger("recorder.port", 5782), "TranslationTest", "1.0.0", TPDAuthenticationMethod.CLEAR);
      Assert.assertNotNull(commInfo);
   }

   @After
   public void disconnectArray()
   {
      System.out.println("Disconnecting from array...");
      if (commInfo != null)
      {
         TPDConnectorFactory.getInstance().disconnect(commInfo, "3paradm");
         // Clearing the connection info turns a second disconnect into a no-op.
         commInfo = null;
      }
   }

   /**
    * This needs connectArray to have run first, because commInfo is null until then; the response
    * must come back in state OK.
    */
   protected void recordTclResponse(TclServerCommand command, String fileName) throws Exception
   {
      TPDConnector connector = TPDConnectorFactory.getInstance().getConnector(commInfo.getArrayUID());
      Assert.assertNotNull(connector);
      TPDCliResponse response = connector.sendCommandQuiet(command);
      Assert.assertNotNull(response);
      Assert.assertEquals(TclResponseState.OK, response.getState());
      StringBuilder buf = new StringBuilder(response.length() + 1000);
      buf.append("{");
      List<TclObjectList> dataList;
      if (getListsFromIndex0)
      {
         dataList = response.getObjectList(0).getLists();
      }
      else
      {
         dataList = response.getObjectsList();
      }
      dataList.forEach(t -> buf.append("{").append(t.getOriginalSequence()).append("}"));
      buf.append("}");
      writeToFile(fileName, buf.toString());
      System.out.println("Recorded " + dataList.size() + " objects!");
   }

   protected void recordTclPagedResponse(TclDynamicCommands dynamicCommand, String fileName) throws Exception
   {
      TPDConnector connector = TPDConnectorFactory.getInstance().getConnector(commInfo.getArrayUID());
      Assert.assertNotNull(connector);
      // The buffer is sized large at the start because every page of a paged response is appended
      // into it.
      StringBuilder buf = new StringBuilder(10000000);
      buf.append("{");
      int objectsCount = 0;
      long cursorId = 0;
      // page through the results until the array returns a zero cursor
      do
      {
         // Each request starts at the cursor the previous page returned, so for example cursors 0,
         // 17 and then 0 mean two requests.
         TPDCliResponse response = connector.sendCommandQuiet(dynamicCommand.get()
                                                                    .slicing(null, cursorId)
                                                                    .build());
         Assert.assertNotNull(response);
         Assert.assertEquals(TclResponseState.OK, response.getState());
         TclObjectList objectsList = response.getObjectList(0);
         List<TclObjectList> dataLists = objectsList.getLists(0);
         dataLists.forEach(t -> buf.append("{").append(t.getOriginalSequence()).append("}"));
         // Element 1 of the response's first object holds the next cursor, and zero ends the loop.
         cursorId = objectsList.getLong(1);
         objectsCount += dataLists.size();
      }
      while (cursorId != 0);
      buf.append("}");
      writeToFile(fileName, buf.toString());
      System.out.println("Recorded " + objectsCount + " objects!");
   }

   /**
    * The path is relative to the working directory, and an existing file there is overwritten with
    * the platform's default charset.
    */
   public static void writeToFile(String fileName, String data)
   {
      try
      {
         BufferedWriter writer =
               new BufferedWriter(new OutputStreamWriter(new FileOutputStream("manual/resources/translation/" + fileName)));
         writer.append(data).flush();
         writer.close();
      }
      catch (Exception ex)
      {
         // Failures are only printed, so a failed write does not fail the calling test.
         ex.printStackTrace();
      }
   }
}
