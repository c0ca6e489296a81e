package com.hp.tpd.test.helpers.UI;

import com.hp.tpd.provisioning.web.v1.wrappers.volume.VolumeWrapperV1;
import com.hp.tpd.share.chrp.collections.CollectionResponse;
import com.hp.tpd.test.helpers.TestHelper;

import javax.ws.rs.core.Response;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Assert;
import org.junit.Test;

public class DealingWithResponses {
	@Test
	// if you are the one running the test, feel free to do this
	// But if you are trying to get data from the result, BE DUMB
	// You don't need to make your tests have understanding. You just need to
	// get one test case. If you get two, who cares.
    public void getViaResponse() throws Exception {
        // api as reset, probably in a before
        Response response = TestHelper.get("URL", TestHelper.createUserSession());
        // when just only get a status back, do this
        Assert.assertEquals("Response was okay", 200, response.getStatus());
        // otherwise, read it as a long giant string
        String bigString = response.readEntity(String.class);

        // now write the method that validates there is "important data"
        Assert.assertTrue("Importantdatapresent", bigString.contains("importantdata"));
    }

    @Test
    // this will make you hate your life LATER
    public void getViaJSONOBject() throws Exception {
        // Unlike getViaResponse, this call yields the body already parsed as a JSONObject. getInt
        // and getJSONArray throw JSONException when a key is missing or has the wrong type, so a
        // malformed body fails the test before any assertion runs.
        JSONObject data = TestHelper.get("URL", TestHelper.createUserSession(), Response.Status.OK);

        // get the direct number
        int numAlerts = data.getInt("alertCount");
        Assert.assertEquals("The number of alerts was correct", 42, numAlerts);
        // now for each members thingy, get/check if it is alive
        JSONArray members = data.getJSONArray("members");
        // the easy loop
        for (int i = 0; i < members.length(); i++) {
            // do this for each object
            JSONObject aMember = members.getJSONObject(i);
            // get the data you want
            String systemName = aMember.getString("systemName");

            // Only members named "fred" are checked. getBoolean is never called for the others, so
            // they may lack isAlive. getString fails the test if any member lacks systemName.
            if (systemName.equals("fred")) {
                boolean isAlive = aMember.getBoolean("isAlive");
                // check is alive (with nice error msg if it isn't)
                Assert.assertTrue("All of the systems are supposed to be alive.. but this one isn't " + systemName,
                        isAlive);
            }
        }
    }

    @Test
    // If you don't want to do any looping.. try JSON Path
    public void getJSONPath() throws Exception {
        // grab the same data as before
        JSONObject data = TestHelper.get("URL", TestHelper.createUserSession(), Response.Status.OK);
        // one JSON Path that will make a big string
        String string = TestHelper.getString(data, "$.members[*].isAlive");
        // you sure you want to use contains?
        Assert.assertFalse("All systems are alive", string.contains("false"));
    }

    @Test
    // putting it all together
    public void getWRapper() throws Exception {
        // the response is converted into wrapper objects
        CollectionResponse<VolumeWrapperV1> data = TestHelper.get("URL", TestHelper.createUserSession(),
                Response.Status.OK, CollectionResponse.class);
        // look at how it isn't saying "NumberOfVolumesIhad"
        // this is easier to understand
        Assert.assertEquals("Expected a certain amount of volumes", 100, data.getCount());

        // now work with the data
        // just act like they were stateless objects
        for(VolumeWrapperV1 v: data.getMembers(VolumeWrapperV1.class)) {
        	Assert.assertFalse("All Volume names don't have a ~ speical character in them", v.getName().contains("~"));
        }

    }

    @Test
    public void createSomething() throws Exception {
    	// some sort of dummy object that we need to post
    	JSONObject body = new JSONObject();
    	// do the post
    	Response response = TestHelper.post("URL", TestHelper.createUserSession(), body);

    	// the response is either a 201 or a 202
    	Assert.assertTrue("Post did not fail", response.getStatus() == 201 || response.getStatus() == 202);

    	if(response.getStatus() == 202) {
    		// some sort of poller
    		// unit of work thing
    	}

    	Assert.assertTrue("CreatedThingy was available", true);
    }

    @Test
	// DO NOT DO THIS
    public void AVOIDTHIS() throws Exception {
        Response response = TestHelper.get("URL", TestHelper.createUserSession());
        // Any status other than 200 skips the assertion and only prints, so the test passes
        // without ever checking the body.
        if(response.getStatus() == 200) {
            String bigString = response.readEntity(String.class);
            Assert.assertTrue("Importantdatapresent", bigString.contains("importantdata"));
        }
        else
        	System.out.println("lkjsadf");

	}

}
