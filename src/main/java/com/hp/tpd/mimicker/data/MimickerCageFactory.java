/*
 * Mimics drive cage operations on an in-memory storage array. locateCage switches locate
 * indicators on or off for a cage or for one of its ports, magazines, interface cards, fans or
 * power supplies. setCage edits a cage's location, model and type, and setCageNSP hands node ports
 * to cage ports in order. generateJava writes the connector's cages out as a Java source class
 * through Recorder, while getObjectForRecorder and getTypeReference expose the cage list and its
 * Jackson list type for recording.
 */
package com.hp.tpd.mimicker.data;

import com.fasterxml.jackson.core.type.TypeReference;
import com.hp.tpd.share.logger.Logger;
import com.zennoro.inform.comm.TPDConnector;
import com.zennoro.inform.comm.mimicker.Recorder;
import com.zennoro.inform.data.array.TPDStorageArray;
import com.zennoro.inform.data.array.op.TPDLocateCage;
import com.zennoro.inform.data.array.op.TPDLocateCageCoolingFan;
import com.zennoro.inform.data.array.op.TPDLocateCageIfCard;
import com.zennoro.inform.data.array.op.TPDLocateCageMag;
import com.zennoro.inform.data.array.op.TPDLocateCagePort;
import com.zennoro.inform.data.array.op.TPDLocateCagePsu;
import com.zennoro.inform.data.array.op.TPDSetCage;
import com.zennoro.inform.data.base.TPDArrayType;
import com.zennoro.inform.data.base.TPDBaseObject;
import com.zennoro.inform.data.base.TPDLpid;
import com.zennoro.inform.data.cage.TPDCageInterfaceCard;
import com.zennoro.inform.data.cage.TPDCageInterfaceCardDCS;
import com.zennoro.inform.data.cage.TPDCageInterfaceCardPort;
import com.zennoro.inform.data.cage.TPDCageInterfaceCardPortDCS;
import com.zennoro.inform.data.cage.TPDCageType;
import com.zennoro.inform.data.cage.TPDDriveCage;
import com.zennoro.inform.data.cage.TPDMagazine;
import com.zennoro.inform.data.env.TPDCageCoolingFan;
import com.zennoro.inform.data.env.TPDCagePowerSupply;
import com.zennoro.inform.data.exception.TPDException;
import com.zennoro.inform.data.exception.TPDOperationException;
import com.zennoro.inform.data.port.TPDPort;

import java.io.FileNotFoundException;
import java.io.PrintStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Class for mimicking cage operations (setCage, locateCage).
 *
 */
public class MimickerCageFactory extends MimickerAbstractFactory {
   /**
    * Jackson type for deserializing a list of drive cages; getTypeReference returns it.
    */
   private static final TypeReference TYPE_REFERENCE = new TypeReference<List<TPDDriveCage>>() {
   };
   private static Logger logger = Logger.getLogger(MimickerCageFactory.class);
   private static Timer timer = new Timer();
   private static Map<String, TimerTask> timerTasks = new HashMap<String, TimerTask>();


   /**
    * @return the typeReference
    */
   @Override
   public TypeReference getTypeReference() {
      return TYPE_REFERENCE;
   }

   @Override
   public Object getObjectForRecorder(TPDConnector cliConnector, TPDStorageArray array) {
      // The whole cage list of the array is what gets recorded.
      return array.getCages();
   }

   /**
    * Records content of connector using source code generation.
    *
    * @param connector connector
    * @param name name
    * @param dest dest
    * @throws FileNotFoundException file not found exception
    */
   public static void generateJava(TPDConnector connector, String name, String dest)
         throws FileNotFoundException {
      // For example, name "X" and dest "out" create "out/MimickerCageFactoryX.java"; PrintStream
      // throws FileNotFoundException if the file cannot be created.
      PrintStream out = new PrintStream(dest + "/MimickerCageFactory" + name + ".java");
      out.println(HEADER);
      out.println("public class MimickerCageFactory" + name + " extends MimickerCageFactory");
      out.println("{");
      out.println("public static List<TPDDriveCage> getDefault() {");
      // now list of cages
      List<TPDDriveCage> cages = connector.getCages();
      out.println("return ");
      // The cages are emitted as a Java expression so that the generated getDefault returns them;
      // the ";" printed next ends that return statement.
      Recorder.emitList(cages, out);
      out.println(";");
      out.println("}");
      // helper methods
      Recorder.printMethods(out, cages);
      // close
      out.println("}");
      out.flush();
      out.close();
   }

   /**
    * Sets LocateON value for cage and whole cage objects of inherited types.
    *
    * @param locateCage parameters to locate a cage
    * @param array array on which the operation is done
    * @throws TPDOperationException operation exception
    */
   public static void locateCage(TPDLocateCage locateCage, TPDStorageArray array)
         throws TPDOperationException {
      String cageName = locateCage.getName();
      // The cage is looked up by name first, and every child lookup below searches only this
      // cage's collections.
      TPDDriveCage cage = ConfigUtil.validateAndGetTPDBaseObjectByName(cageName, array.getCages());
      // The limit starts at 255 seconds and rises to 3600 for the 8xxx and 7xxx array types; STR
      // support then forces 3600 whatever the type. For example, a timer of 300 on a non-STR array
      // of another type is rejected.
      int maxtime = 255;
      String desc = array.getSystemType().getDescription();
      if (TPDArrayType.INSERV_A_8xxx.containsArrayType(desc)
            || TPDArrayType.INSERV_A_7xxx.containsArrayType(desc)) {
         maxtime = 3600;
      }
      // arrays supporting STR allow blinking for up to 60 minutes
      maxtime = (array.getSupportsSTR()) ? 3600 : maxtime;
      // Only the upper bound is checked; a timer of zero or below turns locate off in every branch
      // below.
      if (locateCage.getTimer() > maxtime) {
         throw new TPDOperationException("Time to blink LED is maximum " + maxtime + " seconds.");
      }
      // The subtype of the request picks the target; a plain TPDLocateCage reaches the final else
      // and lights the cage itself.
      if (locateCage instanceof TPDLocateCagePort) {
         String portName = ((TPDLocateCagePort) locateCage).getPort();
         // The name format is checked before the lookup, so a malformed name gets a different
         // error from a well-formed name that matches no port.
         if (!isValidPortName(portName)) {
            throw new TPDOperationException("Invalid Cage Port ", 1);
         }
         TPDCageInterfaceCardPort port = validateAndGetPort(portName, cage, array.getCages());
         if (locateCage.getTimer() > 0) {
            port.setLocateON(true);
         } else {
            port.setLocateON(false);
         }
         // reflect in system port state
         TPDPort systemPort = array.findSystemPort(port);
         // The array may have no matching system port; when one exists it copies the cage port's
         // state, so both report the same locate flag.
         if (systemPort != null) {
            systemPort.setLocateON(port.getLocateON());
         }
      } else if (locateCage instanceof TPDLocateCageMag) {
         long id = ((TPDLocateCageMag) locateCage).getMagID();
         logger.info("Locate: " + locateCage.getTimer() + " on " + id);
         TPDMagazine magazine = ConfigUtil.getTPDBaseObjectById(id, cage.getMagazines());
         if (locateCage.getTimer() > 0) {
            magazine.setLocateON(true);
         } else {
            magazine.setLocateON(false);
         }
      } else if (locateCage instanceof TPDLocateCageIfCard) {
         long id = ((TPDLocateCageIfCard) locateCage).getCardID();
         TPDCageInterfaceCard card =
               ConfigUtil.getTPDBaseObjectById(id, cage.getInterfaceCards());
         if (locateCage.getTimer() > 0) {
            card.setLocateON(true);
         } else {
            card.setLocateON(false);
         }
      } else if (locateCage instanceof TPDLocateCageCoolingFan) {
         long id = ((TPDLocateCageCoolingFan) locateCage).getFanID();
         TPDCageCoolingFan fan = ConfigUtil.getTPDBaseObjectById(id, cage.getCoolingFans());
         if (locateCage.getTimer() > 0) {
            fan.setLocateON(true);
         } else {
            fan.setLocateON(false);
         }
      } else if (locateCage instanceof TPDLocateCagePsu) {
         long id = ((TPDLocateCagePsu) locateCage).getPsID();
         TPDCagePowerSupply psu =
               ConfigUtil.getTPDBaseObjectById(id, cage.getPowerSupplies());
         if (locateCage.getTimer() > 0) {
            psu.setLocateON(true);
            // Only power supplies are handed to the timer manager, along with the requested
            // seconds; turning their locate off also cancels that scheduled entry.
            MimickerLocateTimerManager.getInstance().schedule(locateCage.getTimer(),
                  psu);
         } else {
            psu.setLocateON(false);
            MimickerLocateTimerManager.getInstance().cancelTimer(psu);
         }
      } else {
         if (locateCage.getTimer() > 0) {
            cage.setLocateON(true);
         } else {
            cage.setLocateON(false);
         }
      }
   }

   private static boolean isValidPortName(final String portName) {
      // Accepts A or B, in either case, followed by one digit 0 to 3, for example "b2".
      String pattern = ("(^[ABab][0-3]$)");
      if (portName.matches(pattern)) {
         return true;
      }
      return false;
   }

   /**
    * Validates and gets port by given port name.
    *
    * @param portName given portname
    * @param cage cage
    * @param cages cages
    *
    * @return CageInterfaceCardPort
    * @throws TPDOperationException if no port is found.
    **/
   public static TPDCageInterfaceCardPort validateAndGetPort(String portName, TPDDriveCage cage,
         List<TPDDriveCage> cages) throws TPDOperationException {
      boolean found = false;
      for (TPDCageInterfaceCard interfaceCard : cage.getInterfaceCards()) {
         for (TPDCageInterfaceCardPort port : interfaceCard.getPorts()) {
            StringBuilder buf = new StringBuilder();
            if (port.getLoopA()) {
               buf.append('A');
            } else {
               buf.append('B');
            }
            buf.append(port.getLoopIndex());
            // Each port's name is built from its loop letter and loop index, for example loop A
            // with index 1 gives "A1", and it is compared ignoring case; the first match across
            // the cage's cards is returned.
            if (portName.equalsIgnoreCase(buf.toString())) {
               found = true;
               return port;
            }
         }
      }
      if (!found) {
         // Reached only when no port of any card in this cage matches the name.
         throw new TPDOperationException(
               "Failed: Invalid port  specified for cage" + cage.getName(), 1);
      }
      return null;
   }
   
   protected static void setCage(final TPDSetCage setCage,
         final List<TPDDriveCage> cages) throws TPDException {
      // A null request is rejected before any lookup.
      if (setCage == null) {
         throw new TPDOperationException("setCage cannot be null");
      }
      String cageName = setCage.getName();
      TPDDriveCage cage = ConfigUtil.validateAndGetTPDBaseObjectByName(cageName, cages);
      if (setCage.getCageLocation() != null) {
         String newCageLocation = setCage.getCageLocation();
         // An empty string stores "--" as the location, while a null location leaves the current
         // one untouched.
         if (newCageLocation.isEmpty()) {
            cage.setLocation("--");
         } else {
            cage.setLocation(newCageLocation);
         }
      }
      // The location change above stays in effect even when this check throws, because it has
      // already been applied to the cage.
      if (cage.getModel() != null && setCage.getPsModel() != null) {
          throw new TPDOperationException("Cage power supply info is supplied by vendor. No changes were made");
      }
      if (setCage.getPsModel() != null) {
         cage.setModel(setCage.getPsModel());
      }
      if (setCage.getCageType() != null) {
         // Enum valueOf throws IllegalArgumentException for a name that is not a TPDCageType
         // constant.
         cage.setType(TPDCageType.valueOf(setCage.getCageType()));
      }
   }

   
   /**
    * Sets Node System Port for each cage port.
    * 
    * @param cageList Array of Cages already set up
    * @param configNSP List of Node port/Cage Ports to setup 
    */
   public static void setCageNSP(final List<TPDDriveCage> cageList, final List<TPDLpid> configNSP) {
      // i walks through configNSP across all cages in list order, and only ports that already have
      // a node port use up an entry. For example, with three ports where the second has no node
      // port and two entries, port one gets entry 0, port two is skipped and port three gets entry
      // 1; ports left after the entries run out keep their node port.
      int i = 0;
      for (TPDBaseObject singleCage : cageList) {
         TPDDriveCage cageCasting = (TPDDriveCage) singleCage;
         List<TPDCageInterfaceCard> cageInfCards = cageCasting.getInterfaceCards();
         for (TPDBaseObject singleCard : cageInfCards) {
            // The casts expect every card and port to be the DCS variant; any other type throws
            // ClassCastException.
            TPDCageInterfaceCardDCS cardCasting = (TPDCageInterfaceCardDCS) singleCard;
            List<TPDCageInterfaceCardPort> cagePorts = cardCasting.getPorts();
            for (TPDBaseObject singlePort : cagePorts) {
               TPDCageInterfaceCardPortDCS portCasting = (TPDCageInterfaceCardPortDCS) singlePort;
               TPDLpid cageNSP = portCasting.getNodePort();
               if (cageNSP != null && configNSP.size() > i) {
                  portCasting.setNodePort(configNSP.get(i));
                  i++;
               }
            }
         }
      }
   }
}
