/*
 * Simulates object shares, file shares that carry a URL path and an SSL flag, over an in-memory
 * list. createObjectShare validates a request and appends a new share, modifyObjectShare edits a
 * share found through an inherited lookup, and removeObjectShare deletes one through an inherited
 * removal. Recording reads shares for the array through api's file manager, and generateJava
 * writes the connector's shares out as Java source.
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
import com.zennoro.inform.data.file.TPDObjectShare;
import com.zennoro.inform.data.file.TPDVirtualFileServer;
import com.zennoro.inform.data.file.op.TPDCreateObjectShare;
import com.zennoro.inform.data.file.op.TPDModifyObjectShare;
import com.zennoro.inform.datastore.immutable.IList;

import java.io.FileNotFoundException;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class MimickerObjectShareFactory
  extends MimickerFileShareFactory
{
  private static final TypeReference TYPE_REFERENCE = new TypeReference<List<TPDObjectShare>>()
  {
  };

  public MimickerObjectShareFactory()
  {
  }

  public TypeReference getTypeReference()
  {
    return TYPE_REFERENCE;
  }

  public Object getObjectForRecorder(TPDConnector cliConnector,
    TPDStorageArray array)
  {
    // A null result from the file manager is recorded as an empty list.
    IList<TPDObjectShare> objectShares =
      api.getFileManager().getObjectShares(array);
    return ((objectShares == null) ? Collections.EMPTY_LIST : objectShares);
  }

  public static void generateJava(TPDConnector connector, String name,
    String dest) throws FileNotFoundException
  {
    PrintStream out =
      new PrintStream(dest + "/MimickerObjectShareFactory" + name + ".java");

    out.println(MimickerAbstractFactory.HEADER);
    out.println("public class MimickerObjectShareFactory" + name
      + " extends MimickerObjectShareFactory");
    out.println("{");
    out.println("public static List<TPDObjectShare> getDefault() {");

    // Recorder writes to its shared static stream while emitting, so the stream points at the file
    // here and is reset to standard output after the file is closed.
    Recorder.out = out;
    List<TPDObjectShare> objectShares = connector.getObjectShares();
    out.println("return ");
    // A null share list is emitted as an empty list, so the generated getDefault still returns a
    // list.
    if (objectShares == null)
    {
      Recorder.emitList(new ArrayList<TPDObjectShare>(), out);
    }
    else
    {
      Recorder.emitList(objectShares, out);
    }
    out.println(";");
    out.println("}");

    out.println("}");

    out.flush();
    out.close();
    Recorder.out = System.out;
  }

  /**
   * The inherited container and file store checks run first. The new share is appended to
   * objectShares only at the end, after the URL check, so an invalid URL leaves it out of the
   * list.
   */
  protected static long createObjectShare(
    TPDCreateObjectShare createObjectShare, TPDStorageArray array,
    List<TPDFileStoragePool> fileStoragePools,
    List<TPDVirtualFileServer> virtualFileServers, List<TPDFileStore> fileStores,
    List<TPDObjectShare> objectShares,
    List<TPDFsAntivirusPolicy> fsAntivirusPolicies,
    List<TPDFsArchivePolicy> fsArchivePolicies) throws TPDOperationException
  {
    checkContainersForFileShareCreation(createObjectShare, array,
      fileStoragePools, virtualFileServers, fileStores, objectShares,
      fsAntivirusPolicies);

    checkFileStoreExists(createObjectShare, array, fileStoragePools,
      virtualFileServers, fileStores, fsAntivirusPolicies, fsArchivePolicies);

    TPDObjectShare objShare = new TPDObjectShare();
    setProperties(createObjectShare, objShare, array, objectShares);

    TPDUidUtil.setUID(array.getUID(), objShare);
    objShare.setProtocol(TPDFileShareProtocol.OBJECT);

    // A non-empty URL path may not start or end with a slash: "media/raw" passes, while "/media"
    // or "media/" throws. An empty path falls back to the share name.
    if ((StringUtils.isNotEmpty(createObjectShare.getUrlPath()))
      && ((createObjectShare.getUrlPath().startsWith("/")) || (createObjectShare
        .getUrlPath().endsWith("/"))))
    {
      throw new TPDOperationException("Invalid url specified "
        + createObjectShare.getUrlPath() + ".", 1);
    }
    if (StringUtils.isEmpty(createObjectShare.getUrlPath()))
    {
      objShare.setUrlPath(createObjectShare.getShareName());
    }
    else
    {
      objShare.setUrlPath(createObjectShare.getUrlPath());
    }
    // SSL stays off unless the request sets it.
    if (createObjectShare.getSsl() != null)
    {
      objShare.setSsl(createObjectShare.getSsl());
    }
    else
    {
      objShare.setSsl(false);
    }

    objShare.setOverallState(TPDOverallState.NORMAL);
    objectShares.add(objShare);
    // Returns the fixed value -2L for every share created.
    return -2L;
  }

  protected static void modifyObjectShare(
    TPDModifyObjectShare modifyObjectShare,
    List<TPDVirtualFileServer> virtualFileServers,
    List<TPDObjectShare> objectShares) throws TPDOperationException
  {
    // The found share is changed in place, and only non-null comment and SSL values overwrite the
    // existing ones.
    TPDObjectShare objectShare =
      getTPDFileShare(modifyObjectShare, virtualFileServers,
        objectShares);

    if (objectShare == null)
    {
      throw new TPDOperationException("Object share '"
        + modifyObjectShare.getShareName() + "' not found.", 1);
    }

    if (modifyObjectShare.getComment() != null)
    {
      objectShare.setComment(modifyObjectShare.getComment());
    }

    if (modifyObjectShare.getSsl() != null)
    {
      objectShare.setSsl(modifyObjectShare.getSsl());
    }
  }

  protected static void removeObjectShare(
    TPDModifyObjectShare removeObjectShare,
    List<TPDVirtualFileServer> virtualFileServers,
    List<TPDObjectShare> objectShares) throws TPDOperationException
  {
    // The name is read before removal for use in the error message, which is thrown when the
    // inherited removal returns null.
    String name = removeObjectShare.getName();
    TPDFileShare removed =
      removeTPDFileShare(removeObjectShare, virtualFileServers, objectShares);

    if (removed == null)
    {
      throw new TPDOperationException("Object share '" + name + "' not found",
        1);
    }
  }
}
