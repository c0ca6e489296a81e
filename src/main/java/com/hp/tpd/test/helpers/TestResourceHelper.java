/*
 * Finds the resource linked to an application task using two GET requests. The task URI yields the
 * task's UID and system WWN, which build the activity-view URL whose AtlasTaskV1 carries the
 * associated resource. The verify method then asserts that resource's category.
 */
package com.hp.tpd.test.helpers;

import com.hp.tpd.activity.web.v1.model.activity.AssociatedResourceV1;
import com.hp.tpd.activity.web.v1.model.activity.AtlasTaskV1;
import com.hp.tpd.automation.web.v1.model.apptask.ApplicationTaskV1;

import javax.ws.rs.core.Response;

import org.junit.Assert;

public class TestResourceHelper {

    public static void verifyAssocResourceCategoryForAppTask(String taskUri, SessionToken session, String expectedCategory) throws Exception {

        // A null result from the lookup makes the next line throw NullPointerException rather than
        // fail the assertion.
        AssociatedResourceV1 assocRes = getAssocResourceForAppTask(taskUri, session);
        String assocResCategory = assocRes.getResourceCategory();

        Assert.assertEquals("unexpected AssociatedResourceV1 category for app task @ " + taskUri, expectedCategory, assocResCategory);
    }

    public static AssociatedResourceV1 getAssocResourceForAppTask(String taskUri, SessionToken session) throws Exception {

        // first get the ATLAS task uid from the app task via a GET request
        AssociatedResourceV1 assocRes = null;
        ApplicationTaskV1 appTask = TestHelper.get(taskUri, session, Response.Status.OK, ApplicationTaskV1.class);
        String taskUid = appTask.getUID();
        String wwn = appTask.getSystemWWN();
        // Both asserts stop the test before a URL is built with a null part.
        Assert.assertNotNull("expected non-null taskUid in ApplicationTaskV1 from: " + taskUri, taskUid);
        Assert.assertNotNull("expected non-null systemWWn in ApplicationTaskV1 from: " + taskUri, wwn);

        // Grab the AtlasTaskV1 from activity view to get the AssociatedResourceV1
        String activityUrl = TestHelper.BASE_URL + "/activity/REST/activityviewservice/systems/" + wwn + "/tasks/" + taskUid;
        AtlasTaskV1 atlasTask = TestHelper.get(activityUrl, session, Response.Status.OK, AtlasTaskV1.class);
        // A null activity task leaves assocRes null, so the caller gets null instead of a failure.
        if (atlasTask != null) {
            assocRes = atlasTask.getAssociatedResource();
        }
        return assocRes;
    }
}
