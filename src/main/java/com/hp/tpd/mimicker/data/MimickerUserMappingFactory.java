package com.hp.tpd.mimicker.data;

import com.fasterxml.jackson.core.type.TypeReference;
import com.zennoro.inform.comm.TPDConnector;
import com.zennoro.inform.comm.tcl.translator.TclResponseState;
import com.zennoro.inform.comm.tcl.util.TPDUidUtil;
import com.zennoro.inform.data.array.TPDStorageArray;
import com.zennoro.inform.data.exception.TPDException;
import com.zennoro.inform.data.exception.TPDOperationException;
import com.zennoro.inform.data.file.TPDFsUsermap;
import com.zennoro.inform.data.file.TPDFsUsermapEntry;
import com.zennoro.inform.data.file.TPDFsUsermapGlobals;
import com.zennoro.inform.datastore.TPDDataStore;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Mimicker for FS Usermap info 
 */
public class MimickerUserMappingFactory extends MimickerAbstractFactory {

    /**
     * Recorded as a single globals object, not a list, so the reference names TPDFsUsermapGlobals
     * directly.
     */
    private static final TypeReference TYPE_REFERENCE = new TypeReference<TPDFsUsermapGlobals>() {};
    
    /**
     * @return TypeReference to TPDFsUsermapGlobals
     */
    public TypeReference getTypeReference() {
        return TYPE_REFERENCE;
    }

    @Override
    public Object getObjectForRecorder(TPDConnector cliConnector, TPDStorageArray array) throws TPDException {
        return cliConnector.getFsUsermapGlobals();
    }

    /**Set FSUserMapEnable
     * 
     * @param fsUsermapEnable
     * @param array
     * @param tpdFsUsermapGlobals
     * @throws TPDOperationException
     */
    protected static void setFsUsermapEnable(boolean fsUsermapEnable, TPDStorageArray array, TPDFsUsermapGlobals tpdFsUsermapGlobals) throws TPDOperationException {
        // The write happens under the globals object's monitor, so it does not interleave with
        // other code locking the same instance.
        synchronized (tpdFsUsermapGlobals) {
            tpdFsUsermapGlobals.setEnable(fsUsermapEnable);         
        }
    }
    
    /**
     * Set the health state and message of the usermap globals and clear the corrective action
     */
    public static void setFsUsermapGlobal(String healthState, String healthMessages,  TPDFsUsermapGlobals tpdFsUsermapGlobals ) {
        // The three fields change together under one lock. A reader locking the same object never
        // sees the new health state alongside the old corrective action.
        synchronized (tpdFsUsermapGlobals) {
        tpdFsUsermapGlobals.setHealthState(healthState);
        tpdFsUsermapGlobals.setHealthMessage(healthMessages);
        tpdFsUsermapGlobals.setCorrectiveAction(null);   
        }
    
    }
    
    /** Create TPDFSUsermap Object
     * 
     * @param fileName
     */
    
        public static void setFsUsermapFile(String fileName){
            TPDFsUsermap  tpdFsUsermap = new TPDFsUsermap();
            tpdFsUsermap.setName(fileName);         
        
        }
        /**
         * Transfer file to array file system and create TPDFSUsermapEntry objects
         * @param fromFile
         * @param remotepath
         * @param arrayUID
         * @return -1 on success, the file writing error state otherwise
         * @throws TPDException
         */
        public static long xferFileToArrayFs(String fromFile,
                String remotepath, String arrayUID) throws TPDException {

            // The remote path is opened as a local file. Resources open in order, so if fromFile
            // cannot be read, the writer is never created and the target is not truncated.
            File fileWrite = new File(remotepath);
            File localFile = new File(fromFile);
            
            try (
                BufferedReader bufferedReader = new BufferedReader(new FileReader(localFile));
                BufferedWriter writer = new BufferedWriter(new FileWriter(fileWrite));
                    )
            {
                String appendToFile = "";

                String line = null;
                List<TPDFsUsermapEntry> newFsUsermapEntries = new ArrayList<TPDFsUsermapEntry>();

                while ((line = bufferedReader.readLine()) != null) {
                    
                    //  build up contents of what will eventually be written to local array filesystem
                    appendToFile += line + "\n";
                    
                    //  process data for building object map 
                    line = line.trim();
                    if (line.isEmpty()) {
                        continue;
                    }
                    
                    // Use REGEX to parse
                    Pattern p = Pattern.compile("(.*)(==|=>)(.*)");
                    Matcher m = p.matcher(line);

                    // If pattern matches then group into regex groups
                    if (m.find()) {
                      String sourceUser = m.group(1).trim();
                      String mappingOperator = m.group(2).trim();
                      String targetUser = m.group(3).trim();
                      
                      // A line with an operator but an empty side is skipped for parsing, yet
                      // still copied.
                      if (sourceUser.isEmpty() ||
                                mappingOperator.isEmpty() ||
                                targetUser.isEmpty()) 
                        {
                                continue;
                            }
                      
                        TPDFsUsermapEntry Entry = new TPDFsUsermapEntry();
                        Entry.setSourceUser(sourceUser);
                        Entry.setMappingOperator(mappingOperator);
                        Entry.setTargetUser(targetUser);
                        Entry.setArrayUID(arrayUID); 
                        // The entry name joins the trimmed parts, so "u1 => u2" is named "u1=>u2".
                        Entry.setName(sourceUser+mappingOperator+targetUser);
                        TPDUidUtil.setUID(arrayUID, Entry);
                        newFsUsermapEntries.add(Entry);
                      
                    }
                    else{
                        // A line without an operator is logged and skipped for parsing, yet
                        // still copied, and later lines are still processed.
                        TPDException usermapException = new TPDException("Error found reading mapping file.");
                        logger.fatal(usermapException);
                        continue;
                    }
                
                }
                writer.write(appendToFile);
                writer.flush();
                writer.close();
                bufferedReader.close();

                // Entries are stored only after the copy is written, so any earlier exception
                // leaves the data store unchanged.
                TPDDataStore.getInstance().put(newFsUsermapEntries, arrayUID);
                
            } catch (Exception ex){
            	// Any exception, including a missing source file, maps to this error state.
            	return  TclResponseState.FILE_ERROR_WRITING.getiState();
            }
			// -1 signals success, per the method's contract.
			return -1;
                     
        }
    }
