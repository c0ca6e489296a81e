/*
 * Keeps a mock array's vVol storage containers. It records them from the provisioning manager,
 * writes a Java subclass whose getDefault returns them, and creates, removes or renames containers
 * in in-memory lists. Creating a container needs an object set with the same name in objectSet,
 * and it replaces a shadow object of that name. Removing a container first removes every virtual
 * machine whose storage container UIDs include the container's UID.
 */
package com.hp.tpd.mimicker.data;

import com.fasterxml.jackson.core.type.TypeReference;
import com.zennoro.inform.comm.TPDConnector;
import com.zennoro.inform.comm.mimicker.Recorder;
import com.zennoro.inform.comm.tcl.util.TPDUidUtil;
import com.zennoro.inform.data.array.TPDStorageArray;
import com.zennoro.inform.data.base.TPDBaseObject;
import com.zennoro.inform.data.base.op.TPDBaseOp;
import com.zennoro.inform.data.exception.TPDException;
import com.zennoro.inform.data.exception.TPDOperationException;
import com.zennoro.inform.data.objset.TPDObjectSet;
import com.zennoro.inform.data.vvol.TPDStorageContainer;
import com.zennoro.inform.data.vvol.TPDVirtualMachine;
import com.zennoro.inform.data.vvol.op.TPDSetStorageContainer;

import java.io.FileNotFoundException;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.UUID;

public class MimickerStorageContainerFactory extends MimickerAbstractFactory {
  private static final TypeReference TYPE_REFERENCE = new TypeReference<List<TPDStorageContainer>>() {
  };

  @Override
  public TypeReference getTypeReference() {
    return TYPE_REFERENCE;
  }

  @Override
  public Object getObjectForRecorder(TPDConnector cliConnector, TPDStorageArray array) throws TPDException {
    return api.getProvisioningManager().getStorageContainers(array);
  }

  private static String PACKAGES = "import com.zennoro.inform.data.vvol.*;\n";

  public static void generateJava(TPDConnector connector, String name, String dest)
      throws FileNotFoundException, TPDException {
    PrintStream out = new PrintStream(dest + "/MimickerStorageContainerFactory" + name + ".java");
    out.println(HEADER);
    out.println(PACKAGES);
    // The class declaration opens its brace on the same printed line, so no separate "{" line
    // follows.
    out.println("public class MimickerStorageContainerFactory" + name + " extends MimickerStorageContainerFactory {");
    out.println("public static List<TPDStorageContainer> getDefault() {");
    List<TPDStorageContainer> vvolSCs = connector.getStorageContainers();
    out.println("return ");
    Recorder.emitList(vvolSCs, out);
    out.println(";");
    out.println("}");
    Recorder.printMethods(out, vvolSCs);
    out.println("}");

    out.flush();
    out.close();
  }

  public static void createStorageContainer(TPDSetStorageContainer setSC, TPDStorageArray array,
      List<TPDObjectSet> objectSet, List<TPDStorageContainer> vvolSCs) throws TPDException {
    String scName = setSC.getName();
    TPDBaseObject baseObject = ConfigUtil.getTPDBaseObjectByName(scName, vvolSCs);
    // A same-named non-shadow container is rejected with code 1. A shadow one is allowed and is
    // swapped out for the new container below.
    if (baseObject != null) {
      if (!baseObject.isShadowObject()) {
        throw new TPDOperationException(" " + scName + " already exist.", 1);
      }
    }
    TPDObjectSet vvSet = ConfigUtil.validateAndGetTPDBaseObjectByName(scName, objectSet);

    // if we made it here, we have a volume set object
    TPDStorageContainer sc = new TPDStorageContainer(scName);

    // A fresh random UUID is drawn on each creation, so re-creating a container with the same name
    // gives it a different UUID.
    String uuid = UUID.randomUUID().toString();
    sc.setUUID(uuid);
    sc.setArrayUID(array.getUID());
    sc.setArrayName(array.getName());
    sc.setParentUID(array.getUID());
    // The ID, domain and comment come from the matching object set, tying the container to that
    // set.
    sc.setID(vvSet.getID());
    sc.setDomain(vvSet.getDomain());
    sc.setComment(vvSet.getComment());

    sc.setCreationTime(Calendar.getInstance());

    TPDUidUtil.setUID(array.getUID(), sc);
    // The shadow object is removed before the new container is added, so the list ends with one
    // entry for this name.
    if (baseObject != null) {
      vvolSCs.remove(baseObject);
    }
    vvolSCs.add(sc);
  }

  public static void removeStorageContainer(TPDSetStorageContainer setSC, List<TPDVirtualMachine> vvolVMs,
      List<TPDStorageContainer> vvolSCs) throws TPDException {
    String scName = setSC.getName();

    TPDStorageContainer removeSC = ConfigUtil.validateAndGetTPDBaseObjectByName(scName, vvolSCs);
    // The UID, not the name, is what virtual machines reference through getStorageContainerUIDs.
    String scUID = removeSC.getUID();

    // VM names are gathered first and removed afterwards, so vvolVMs is not modified while it is
    // being iterated.
    List<String> removeVMs = new ArrayList<String>();
    if (vvolVMs != null) {
      // Iteration holds the list's monitor. The removals below run outside it, where
      // removeVirtualMachine does its own list handling.
      synchronized (vvolVMs) {
        for (TPDVirtualMachine vm : vvolVMs) {
          if (vm.getStorageContainerUIDs().contains(scUID)) {
            removeVMs.add(vm.getName());
          }
        }
      }
    }
    for (String vmName : removeVMs) {
      MimickerVirtualMachineFactory.removeVirtualMachine(new TPDBaseOp(vmName), vvolVMs);
    }
    // The container is removed only after every VM that referenced it has been removed.
    ConfigUtil.removeTPDBaseObjectByName(scName, vvolSCs);
  }

  public static void setStorageContainer(TPDSetStorageContainer setSC, List<TPDStorageContainer> vvolSCs)
      throws TPDException {
    String scName = setSC.getName();
    TPDStorageContainer modifySC = ConfigUtil.validateAndGetTPDBaseObjectByName(scName, vvolSCs);

    // Name and comment are both overwritten with the request's values, with no null check.
    modifySC.setName(setSC.getNewName());
    modifySC.setComment(setSC.getComment());
  }

}
