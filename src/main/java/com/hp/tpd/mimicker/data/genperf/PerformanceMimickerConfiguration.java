/*
 * Sets up a mimicked array that raises port performance alerts on a timer. The constructor builds
 * on ConfigurationP74002N and points the array at the SR mimicker's connection IP, the default
 * time zone's display name and a fixed version. After cloning, postClone first creates a port
 * threshold alert named "Port_KBPS_Major" and then schedules a repeating task. Each run of that
 * task looks the threshold alert up by name and, if it is enabled, builds a TPDAlert holding one
 * event with one port component. It stores that alert in TPDDataStore and appends it to the shared
 * alerts list.
 */
package com.hp.tpd.mimicker.data.genperf;

import com.hp.tpd.mimicker.data.ConfigUtil;
import com.hp.tpd.mimicker.data.MimickerProps;
import com.hp.tpd.mimicker.data.MimickerThresholdAlertFactory;
import com.hp.tpd.mimicker.data.p74002n.ConfigurationP74002N;
import com.hp.tpd.share.logger.Logger;
import com.hp.tpd.test.helpers.Mimickers;
import com.zennoro.inform.data.base.TPDXlatType;
import com.zennoro.inform.data.event.TPDAlert;
import com.zennoro.inform.data.event.TPDAlertState;
import com.zennoro.inform.data.event.TPDEvent;
import com.zennoro.inform.data.event.TPDEventComponent;
import com.zennoro.inform.data.event.TPDEventSeverity;
import com.zennoro.inform.data.event.internal.TPDEventComponentType;
import com.zennoro.inform.data.exception.TPDException;
import com.zennoro.inform.data.port.TPDPort;
import com.zennoro.inform.data.port.TPDPortType;
import com.zennoro.inform.data.sysreporter.alerts.TPDThresholdAlert;
import com.zennoro.inform.data.sysreporter.alerts.TPDThresholdAlertCondition;
import com.zennoro.inform.data.sysreporter.alerts.TPDThresholdAlertSeverity;
import com.zennoro.inform.data.sysreporter.alerts.TPDThresholdAlertType;
import com.zennoro.inform.data.sysreporter.alerts.op.TPDCreatePortThresholdAlertOp;
import com.zennoro.inform.data.sysreporter.op.TPDSysReporterPortType;
import com.zennoro.inform.data.sysreporter.op.TPDSysReporterResolution;
import com.zennoro.inform.datastore.TPDDataStore;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Properties;
import java.util.TimeZone;
import java.util.TimerTask;

public class PerformanceMimickerConfiguration extends ConfigurationP74002N {
    private static Logger logger = Logger.getLogger(PerformanceMimickerConfiguration.class);

    public PerformanceMimickerConfiguration() throws Exception {
        this(null);
    }

    /**
     * Every setting made here overrides what the superclass constructor left on the inherited
     * array.
     */
    public PerformanceMimickerConfiguration(Properties properties) throws Exception {
        super(properties);
        array.setIpAddress(Mimickers.SRMIMICKER.getConnectionIP());
        array.setTimeZone(TimeZone.getDefault().getDisplayName());

        ConfigUtil.setVersion(array, "3.3.1.215");
    }

    @Override
    public void postClone() throws TPDException {
        // The threshold alert must exist before the first timer run, which has zero delay.
        // Otherwise getPortAlert finds nothing and that run adds no alert.
        createThresholdAlerts();
        // The property is in minutes; for example, 5 becomes 5 * 60 * 1000 = 300000 ms between
        // runs.
        long alertFrequencyInMillis = getInt(MimickerProps.CREATE_SR_ALERT_FREQUENCY) * 60 * 1000;
        scheduleCreateAlert(alertFrequencyInMillis);
    }

    private void scheduleCreateAlert(long alertFrequencyInMillis) {
        try {
            getTimer().schedule(new TimerTask() {
                @Override
                public void run() {
                    // Catching and printing here keeps a failed alert build from escaping run into
                    // the timer, so later runs still happen.
                    try {
                        TPDAlert alert = getPortAlert();
                        if(alert != null) {
                            alerts.add(alert);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }, 0, alertFrequencyInMillis);
        } catch (Exception e) {
            throw e;
        }
    }

    /**
     * Returns null, adding nothing, when the threshold alert is missing or disabled. Otherwise it
     * builds, stores and returns a new alert tied to the first SAS port.
     */
    private TPDAlert getPortAlert() throws TPDException {
        TPDThresholdAlert alert = ConfigUtil.validateAndGetTPDBaseObjectByName("Port_KBPS_Major", thresholdAlerts);
        if(alert==null)
            return null;
        // A flag of 0 means the threshold alert is switched off, so no alert is raised for it.
        int enabledFlag = alert.getEnabled();
        if(enabledFlag==0)
            return null;
        // Requires getPorts to map SAS to a non-empty list; the alert always names the first port
        // in it.
        TPDPort port = (TPDPort) ((List) getPorts().get(TPDPortType.SAS)).get(0);
        TPDXlatType tpdXlatType = TPDXlatType.build(new BigInteger("3"), "Port", "sw_port");
        TPDEventComponent.Builder componentBuilder = TPDEventComponent.newBuilder();
        componentBuilder.setTextID("7:15:0").setGuiCompType(TPDEventComponentType.PORT).setType(tpdXlatType);
        TPDEvent.Builder eventBuilder = TPDEvent.newBuilder();
        String arrayUid = getArray().getUID();
        // Every field except the message is fixed. The reported value is 5000 plus a random
        // 0..999, so it falls between 5000 and 5999.
        eventBuilder.setNodeID(1).setFirstTime(new GregorianCalendar(2015,2,5,7,0)).setSequence(2792348).setSeverity(TPDEventSeverity.MAJOR)
                .setType("System Reporter port performance alert").setEClass("Alert")
                .setMessage("System Reporter alert criterion Port_KBPS_Major with condition write_kbps>=5000 has been satisfied by port 0:0:1 with value(s) " +(5000 + PerformanceMimickerUtils.getRandomValue(1000)))
                .setComponentsShort("sw_port:"+port.getName()).setComponentsLong("Port "+port.getDisplayName()).setDataChange(true)
                .setArrayUID(arrayUid);
        TPDAlert.Builder alertBuilder = TPDAlert.newBuilder();
        // The count and message code are constants. The ID is the next free ID among the alerts
        // already collected, so each run gets its own ID.
        alertBuilder.setState(TPDAlertState.NEW).setCount(1095).setLastTime(new GregorianCalendar())
                .setMsgCode(196629).setArrayUID(arrayUid)
                .setID(ConfigUtil.getNextTPDBaseObjectId(alerts));
        // UIDs are chained: alert from array UID, event from alert UID, component from event UID.
        // Each getUID reads the UID just set on the parent builder, so this order must hold.
        alertBuilder.setUIDs(arrayUid);
        eventBuilder.setUIDs(alertBuilder.getUID());
        componentBuilder.setUIDs(eventBuilder.getUID());
        eventBuilder.setComponents(new ArrayList<TPDEventComponent>(Arrays.asList(componentBuilder.build())));
        alertBuilder.setEvent(eventBuilder.build());
        TPDAlert tpdAlert = alertBuilder.build();
        // The alert is put into the data store before it is returned; the timer task then also
        // adds it to alerts.
        TPDDataStore.getInstance().put(tpdAlert);
        return tpdAlert;
    }

    /**
     * A TPDException is printed and swallowed so postClone still schedules the timer. Without the
     * threshold alert, each run then returns null.
     */
    private void createThresholdAlerts() {
        try {
            createPortThresholdAlert();
        } catch (TPDException e) {
            e.printStackTrace();
        }
    }

    /**
     * Defines a major, high-resolution port threshold on disk ports: one condition, sum_total_kbps
     * > 5000, with count 1. Its name must match the one getPortAlert looks up in thresholdAlerts.
     */
    private void createPortThresholdAlert() throws TPDException {
        TPDCreatePortThresholdAlertOp portThresholdAlert = new TPDCreatePortThresholdAlertOp();
        portThresholdAlert.setType(TPDThresholdAlertType.PORT);
        portThresholdAlert.setFrequency(TPDSysReporterResolution.HIRES);
        portThresholdAlert.setSeverity(TPDThresholdAlertSeverity.MAJOR);
        portThresholdAlert.setCount("1");
        portThresholdAlert.setPortTypes(Arrays.asList(TPDSysReporterPortType.disk.toString()));
        List<TPDThresholdAlertCondition> conditions = new ArrayList<TPDThresholdAlertCondition>();
        TPDThresholdAlertCondition kbpsCondition = new TPDThresholdAlertCondition();
        kbpsCondition.setField("sum_total_kbps");
        kbpsCondition.setComparison(">");
        kbpsCondition.setValue("5000");
        conditions.add(kbpsCondition);
        portThresholdAlert.setConditions(conditions);
        portThresholdAlert.setName("Port_KBPS_Major");
        MimickerThresholdAlertFactory.createThresholdAlert(portThresholdAlert, getArray(), thresholdAlerts);
    }
}
