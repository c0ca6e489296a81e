/*
 * Keeps a mock array's SMB shares. It reads them from the array API for recording, writes a Java
 * source file whose getDefault returns the recorded shares, and applies create, modify and remove
 * requests to in-memory lists that the caller passes in. createSmbShare runs the inherited
 * container, per-node-pair and file store checks before it builds the share, filling defaults for
 * request fields left null, and appends it. modifySmbShare overwrites only the fields the request
 * sets, and merges audit operations through setAuditOptions. getSmbShareAuditOperation collapses
 * each share's audit list into one comma-joined "key=value" string, the same shape setAuditOptions
 * returns.
 */
package com.hp.tpd.mimicker.data;

import com.fasterxml.jackson.core.type.TypeReference;
import com.zennoro.inform.comm.TPDConnector;
import com.zennoro.inform.comm.mimicker.Recorder;
import com.zennoro.inform.comm.tcl.util.TPDUidUtil;
import com.zennoro.inform.data.array.TPDStorageArray;
import com.zennoro.inform.data.base.TPDOverallState;
import com.zennoro.inform.data.exception.TPDOperationException;
import com.zennoro.inform.data.file.TPDFileShare;
import com.zennoro.inform.data.file.TPDFileShareProtocol;
import com.zennoro.inform.data.file.TPDFileStoragePool;
import com.zennoro.inform.data.file.TPDFileStore;
import com.zennoro.inform.data.file.TPDFsAntivirusPolicy;
import com.zennoro.inform.data.file.TPDFsArchivePolicy;
import com.zennoro.inform.data.file.TPDNfsShare;
import com.zennoro.inform.data.file.TPDObjectShare;
import com.zennoro.inform.data.file.TPDSmbCache;
import com.zennoro.inform.data.file.TPDSmbShare;
import com.zennoro.inform.data.file.TPDVirtualFileServer;
import com.zennoro.inform.data.file.op.TPDCreateSmbShare;
import com.zennoro.inform.data.file.op.TPDModifySmbShare;
import com.zennoro.inform.datastore.immutable.IList;

import java.io.FileNotFoundException;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.ListIterator;

public class MimickerSmbShareFactory extends MimickerFileShareFactory {

  /**
   * Holds the generic type List<TPDSmbShare> for Jackson; the anonymous subclass keeps the element
   * type past erasure.
   */
  private static final TypeReference TYPE_REFERENCE = new TypeReference<List<TPDSmbShare>>() {
  };

  @Override
  public TypeReference getTypeReference() {
    return TYPE_REFERENCE;
  }

  @Override
  public Object getObjectForRecorder(TPDConnector cliConnector, TPDStorageArray array) {
    IList<TPDSmbShare> smbShares = api.getFileManager().getSmbShares(array);
    // A null result from the file manager becomes an empty list, so the recorder always gets a
    // list.
    return (smbShares == null ? Collections.EMPTY_LIST : smbShares);
  }

  public static void generateJava(TPDConnector connector, String name, String dest) throws FileNotFoundException {
    // Writes dest/MimickerSmbShareFactory<name>.java as a subclass whose getDefault returns the
    // shares as Java literals.
    PrintStream out = new PrintStream(dest + "/MimickerSmbShareFactory" + name + ".java");
    out.println(HEADER);
    out.println("public class MimickerSmbShareFactory" + name + " extends MimickerSmbShareFactory");
    out.println("{");
    out.println("public static List<TPDSmbShare> getDefault() {");
    // Recorder.out points at the generated file while the list is emitted and is reset to
    // System.out once the file is closed.
    Recorder.out = out;
    List<TPDSmbShare> smbShares = connector.getSmbShares();
    out.println("return ");
    // A null share list from the connector is emitted as an empty list literal, so the generated
    // method still compiles and returns a list.
    if (smbShares == null) {
      Recorder.emitList(new ArrayList(), out);
    } else {
      Recorder.emitList(smbShares, out);
    }
    out.println(";");
    out.println("}");
    out.println("}");

    out.flush();
    out.close();
    Recorder.out = System.out;
  }

  protected static long createSmbShare(TPDCreateSmbShare createSmbShare, TPDStorageArray array,
      List<TPDFileStoragePool> fileStoragePools, List<TPDVirtualFileServer> virtualFileServers,
      List<TPDFileStore> fileStores, List<TPDNfsShare> nfsShares, List<TPDSmbShare> smbShares,
      List<TPDObjectShare> objectShares, List<TPDFsAntivirusPolicy> fsAntivirusPolicies,
      List<TPDFsArchivePolicy> fsArchivePolicies) throws TPDOperationException {

    // The three checks run before anything is built, so a failing check throws
    // TPDOperationException and leaves smbShares unchanged.
    checkContainersForFileShareCreation(createSmbShare, array, fileStoragePools, virtualFileServers, fileStores,
        smbShares, fsAntivirusPolicies);

    checkMaxFileSharesPerNodePair(createSmbShare, fileStoragePools, nfsShares, smbShares, objectShares);

    checkFileStoreExists(createSmbShare, array, fileStoragePools, virtualFileServers, fileStores, fsAntivirusPolicies,
        fsArchivePolicies);

    // now we create the SMB share
    TPDSmbShare smbShare = new TPDSmbShare();

    setProperties(createSmbShare, smbShare, array, smbShares);

    // The share's UID is derived from the owning array's UID.
    TPDUidUtil.setUID(array.getUID(), smbShare);
    smbShare.setProtocol(TPDFileShareProtocol.SMB);
    smbShare.setAllowClients(createSmbShare.getAllowClients());
    smbShare.setDenyClients(createSmbShare.getDenyClients());
    if (createSmbShare.getContinuousAvailability() != null) {
      smbShare.setContinuousAvailability(createSmbShare.getContinuousAvailability());
    }
    // Request fields left null fall back to defaults: access-based enumeration false, cache
    // MANUAL, and allow perms "Everyone:read". Continuous availability and audit operations keep
    // whatever TPDSmbShare starts with.
    if (createSmbShare.getAccessBasedEnumeration() == null) {
      smbShare.setAccessBasedEnumeration(false);
    } else {
      smbShare.setAccessBasedEnumeration(createSmbShare.getAccessBasedEnumeration());
    }
    if (createSmbShare.getCache() == null) {
      smbShare.setCache(TPDSmbCache.MANUAL);
    } else {
      smbShare.setCache(createSmbShare.getCache());
    }
    if (createSmbShare.getAllowPerms() == null) {
      // The fixed-size Arrays.asList result is copied into an ArrayList, so the stored permission
      // list can grow.
      ArrayList<String> defaultAllowPerms = new ArrayList<String>(Arrays.asList("Everyone:read"));
      smbShare.setAllowPerms(defaultAllowPerms);
    } else {
      smbShare.setAllowPerms(createSmbShare.getAllowPerms());
    }
    smbShare.setDenyPerms(createSmbShare.getDenyPerms());
    if (createSmbShare.getAuditOperations() != null) {
      smbShare.setAuditOperations(createSmbShare.getAuditOperations());
    }
    smbShare.setOverallState(TPDOverallState.NORMAL);
    // The share is appended to the caller's list, so later lookups, modifies and removes on that
    // list see it.
    smbShares.add(smbShare);
    return -2l;
  }

  protected static void modifySmbShare(TPDModifySmbShare modifySmbShare, List<TPDVirtualFileServer> virtualFileServers,
      List<TPDSmbShare> smbShares) throws TPDOperationException {

    // The share is found through the request and the virtual file servers. If none matches,
    // TPDOperationException with code 1 is thrown before any field changes.
    TPDSmbShare smbShare = getTPDFileShare(modifySmbShare, virtualFileServers, smbShares);
    if (smbShare == null) {
      throw new TPDOperationException("SMB share '" + modifySmbShare.getShareName() + "' not found.",
          1);
    }

    // Each field is copied only when the request sets it; a null field leaves the share's current
    // value in place.
    if (modifySmbShare.getAllowClients() != null) {
      smbShare.setAllowClients(modifySmbShare.getAllowClients());
    }

    if (modifySmbShare.getDenyClients() != null) {
      smbShare.setDenyClients(modifySmbShare.getDenyClients());
    }

    if (modifySmbShare.getAllowPerms() != null) {
      smbShare.setAllowPerms(modifySmbShare.getAllowPerms());
    }

    if (modifySmbShare.getDenyPerms() != null) {
      smbShare.setDenyPerms(modifySmbShare.getDenyPerms());
    }

    if (modifySmbShare.getComment() != null) {
      smbShare.setComment(modifySmbShare.getComment());
    }

    if (modifySmbShare.getContinuousAvailability() != null) {
      smbShare.setContinuousAvailability(modifySmbShare.getContinuousAvailability());
    }

    if (modifySmbShare.getAccessBasedEnumeration() != null) {
      smbShare.setAccessBasedEnumeration(modifySmbShare.getAccessBasedEnumeration());
    }

    if (modifySmbShare.getCache() != null) {
      smbShare.setCache(modifySmbShare.getCache());
    }

    if (modifySmbShare.getAuditOperations() != null) {
      // Audit operations are merged into the share's current list, not replaced wholesale.
      List<String> auditOperList = smbShare.getAuditOperations();
      smbShare.setAuditOperations(setAuditOptions(modifySmbShare, auditOperList));
    }
  }

  /**
   * Merges the requested audit operations into the share's current audit list (or the default list when the share
   * has none), normalizing "key:value" to "key=value".
   *
   * @param modifySmbShare
   * @param auditOperList
   * @return List<String> holding a single comma-separated audit string
   */
  private static List<String> setAuditOptions(TPDModifySmbShare modifySmbShare, List<String> auditOperList) {
    String auditOper = null;
    if (auditOperList != null && !auditOperList.isEmpty()) {
      // All elements are joined with commas, so separate entries and a single comma-joined
      // string, as this method and getSmbShareAuditOperation produce, are read the same way.
      auditOper = String.join(",", auditOperList);
    } else {
      auditOper = "open=none,close=none,read=none,write=none,delete=none,rename=none,changeSecurity=none,treeConnect=none,treeDisconnect=none";
    }
    // Each entry's key is the text before ':' (or before '=' when ':' is absent or first). Each
    // entry must contain one of them. For example, the entry "read=none" and the request
    // "read:success" give "read=success". Requested operations whose key matches no entry are not
    // added.
    final String[] arr = auditOper.split(",");
    // Arrays.asList is backed by arr and has a fixed size but allows set, which is all the
    // ListIterator below uses.
    final List<String> newList = Arrays.asList(arr);
    ListIterator listIter = newList.listIterator();
    while (listIter.hasNext()) {
      String newObj = (String) listIter.next();
      for (String modifyWrapper : modifySmbShare.getAuditOperations()) {
        int indexOf = newObj.indexOf(":");
        if (indexOf < 1) {
          indexOf = newObj.indexOf("=");
        }
        final String keyName = newObj.substring(0, indexOf);
        if (modifyWrapper.startsWith(keyName)) {
          listIter.set(modifyWrapper.replace(":", "="));
        }
      }
    }
    final String joined = String.join(",", newList); // Requires Java 8
    // Returns a one-element list that holds the whole comma-joined audit string.
    return Arrays.asList(new String[]{joined});
  }

  protected static void removeSmbShare(TPDModifySmbShare modifySmbShare, List<TPDVirtualFileServer> virtualFileServers,
      List<TPDSmbShare> smbShares) throws TPDOperationException {

    // Removal goes through the inherited helper. A null result means no share matched, reported as
    // TPDOperationException with code 1.
    TPDFileShare removed = removeTPDFileShare(modifySmbShare, virtualFileServers, smbShares);
    if (removed == null) {
      throw new TPDOperationException("SMB share '" + modifySmbShare.getShareName() + "' not found",
          1);
    }
  }

  /**
   * Collapses each share's audit operations into a single comma-separated "key=value" string.
   *
   * @param smbShares
   * @return the same list of shares
   */
  public static List<TPDSmbShare> getSmbShareAuditOperation(List<TPDSmbShare> smbShares) {

    // A null list is returned as null. Shares whose audit list is null are skipped, and the others
    // are changed in place.
    if (smbShares != null) {
      for (TPDSmbShare smbShare : smbShares) {
        List<String> auditOperations = smbShare.getAuditOperations();
        List<String> auditOperationStringList = new ArrayList<>();
        String auditOperationsString = null;

        if (auditOperations != null) {
          auditOperationsString = String.join(",", auditOperations);
          // Example: ["open:none","read=success"] becomes the single entry
          // "open=none,read=success"; ':' has no special meaning in a regex, so each colon is
          // replaced literally.
          auditOperationsString = auditOperationsString.replaceAll(":", "=");
          auditOperationStringList.add(auditOperationsString);
          smbShare.setAuditOperations(auditOperationStringList);
        }
      }
    }
    return (smbShares);
  }
}
