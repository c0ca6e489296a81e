package com.hp.tpd.test.helpers;

import com.google.common.base.Throwables;
import com.hp.tpd.share.logger.Logger;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.ws.rs.core.Response;

import org.joda.time.DateTime;
import org.joda.time.Interval;
import org.joda.time.Seconds;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Assert;

/**
 * A Class to support a higher level query to the REST services.
 * 
 */
public class RestQuery {
	/**
	 * Shared by all instances, so context ids stay distinct across queries in the same run.
	 */
	private static int context = 0;
	private String serviceURL;
	private String entityName = null;
	private boolean watching = false;
	private boolean debug = false;
	private String watchingContextString;
	/**
	 * Set by each wait or extract call. It is null after a failed search or a successful absence
	 * wait.
	 */
	public JSONObject lastRetreivedEntity;
	private static Logger logger = Logger.getLogger(RestQuery.class);
	/**
	 * Terms used by the most recent polling or subscription wait, replayed by reportLastGoodMatch.
	 */
	public Match[] lastMatchCriteria; 
	/**
	 * Counts patches seen under debug over the life of the instance and is never reset.
	 */
	private int patchNumber;

	public static int getSubscriptionTimeout_ms() {
		return TestHelper.SUBSCRIPTION_WAIT_TIMEOUT_MS;
	}

	public void setDebug(boolean debugV) {
		this.debug = debugV;
	}

	/**
	 * Class used to collect information while trying to match.
	 */
	public static class MatchTracer {
		/**
		 * The trace begins with a newline so the collected report starts on a fresh line when
		 * logged.
		 */
		private StringBuffer trace = new StringBuffer("\n");
		private String indent = "  ";
		
		public MatchTracer() {
		}
		
		public String getTrace() {
			// trace starts as "\n", so its length is at least one and this returns at least a
			// newline.
			if (trace.length() > 0) {
				return trace.toString();
			} else {
				return "";
			}
		}
		
		/**
		 * A match has failed 
		 * @param message a message describing the match
		 * @param debug report to debug channel
		 */
		public void reportFailure(String message, boolean debug) {
			report("--- Match bad: " + message, true, debug);
		}
		
		/**
		 * A field has not been found
		 * @param message details about the field that has not been found
		 * @param debug report to debug channel
		 */
		public void reportNotFound(String message, boolean debug) {
			report("??? Not found: " + message, true, debug);
		}
				
		/**
		 * A match has succeeded 
		 * @param message a message describing the match
		 * @param debug report to debug channel
		 */
		public void reportSuccess(String message, boolean debug) {
			report("+++ Match good: " + message, true, debug);
		}
		
		
		/**
		 * Start a match on a sub-object of the current entity
		 * @param message
		 * @param debug
		 */
		public void startSubmatch(String message, boolean debug) {
			report("=== " + message, true, debug);
			indent = indent + "  ";
		}
		
		/**
		 * End a match on a sub-object of the current entity
		 * @param debug channel to report
		 */
		public void endSubmatch(boolean debug) {
			// The indent never drops below the two spaces it starts with, so extra endSubmatch
			// calls leave it at two spaces.
			if (indent.length() > 2) {
				indent = indent.substring(2);
			}
		}
		
		private void report(String message, boolean tracable, boolean debug) {

			String report = indent + message;
			// With debug on, lines go to the logger and are not kept in trace, so a tracer used
			// under debug stays empty.
			if (debug) {
				logger.info(report);
			} else if (tracable && trace != null) {
				// Lines are kept only when not debugging, each on its own line after the leading
				// newline.
				trace.append(report + "\n");
			}
		}
	}
	
	/**
	 * Abstract class to further filter the contents of an entity.
	 */
	public static abstract class Match {
		
		/**
		 * True if debugging is enabled.
		 */
		protected boolean debug = false;
		
		/**
		 * Optional class for collecting information as the matcher runs.
		 */
		protected MatchTracer trace = null;
		
		/**
		 * Enable debugging.
		 * @param debug
		 */
		public void setDebug(boolean debug) {
			this.debug = debug;	
		}
		
		/**
		 * Enable tracing
		 * @param trace
		 */
		public void setTracing(MatchTracer trace) {
			this.trace = trace;	
		}

		/**
		 * Tests the match
		 * 
		 * @param entity the JSON object to test
		 * @return true if a match
		 * @throws JSONException any JSON exception generated while checking
		 */
		public boolean isMatch(JSONObject entity) throws JSONException {
			return checkValue(entity);
		}

		/**
		 *Utility method to report what the match is for. 
		 */
		@Override
		public abstract String toString();

		/**
		 * Utility method to report a string version of a list of match objects.
		 * @param matches the matches to report
		 * @return a string report
		 */
		public static String matchesToString(Match... matches) {
			StringBuffer sb = new StringBuffer();
			sb.append("\nMatches:\n");
			if (matches != null) {
				for (Match match : matches) {
					sb.append("\n" + match.toString());
				}
			}
			return sb.toString();
		}
		
		/**
		 * Utility method to test if the matcher term is true for the given entity.
		 * 
		 * @param entity the JSON object to test against the match
		 * @return true if a match has been successfully made
		 * @throws JSONException any JSON exception generated
		 */
		protected abstract boolean checkValue(JSONObject entity)  throws JSONException;
		

		/**
		 * A match has failed 
		 * @param message a message describing the match
		 */
		protected void reportFailure(String message) {
			// The call goes through trace, or through a fresh tracer when debug is on and no
			// tracer has been set.
			if (debug || trace != null) {
				(trace != null ? trace : new MatchTracer()).reportFailure(message, debug);
			}
		}

		/**
		 * A field has not been found
		 * @param message details about the field that has not been found
		 */
		protected void reportNotFound(String message) {
			if (debug || trace != null) {
				(trace != null ? trace : new MatchTracer()).reportNotFound(message, debug);
			}
		}
				
		/**
		 * A match has succeeded 
		 * @param message a message describing the match
		 */
		protected void reportSuccess(String message) {
			if (debug || trace != null) {
				(trace != null ? trace : new MatchTracer()).reportSuccess(message, debug);
			}
		}
		
		/**
		 * Start a match on a sub-object of the current entity
		 * @param message a simple string describing the sub-object 
		 */
		protected void startSubmatch(String message) {
			if (debug || trace != null) {
				(trace != null ? trace : new MatchTracer()).startSubmatch(message, debug);
			}
		}
		
		/**
		 * End a match of a sub-object of the current entity
		 */
		protected void endSubmatch() {
			if (debug || trace != null) {
				(trace != null ? trace : new MatchTracer()).endSubmatch(debug);
			}
		}

	}
	/**
	 * Match that requires a sub-object to be present and have a specified form
	 */
	public static class MatchObject extends Match {
		protected String objectName;
		protected Match[] matches;

		/**
		 * Constructer a MatchObject term:
		 * 
		 * @param objectName the property name whose value we are interested in
		 * @param matches a list of matches to apply
		 */
		public MatchObject(String objectName, Match... matches) {
			init(objectName, false, matches);
		}

		/**
		 * Constructer of a MatchObject term but turn debugging on
		 * 
		 * @param objectName the property in the JSON object that must match
		 * @param debug true to turn debugging on
		 * @param matches the set of matches to run on the sub-object
		 */
		public MatchObject(String objectName, boolean debug, Match... matches) {
			init(objectName, debug, matches);
		}

		private void init(String objectName, boolean debug, Match... matches) {
			this.objectName = objectName;
			this.matches = matches;
			this.debug = debug;
		}

		/**
		 * Tests for whether the object named is present at the top-level of the entity. Without an object name
		 * the matches are applied to the entity itself.
		 */
		@Override
		protected boolean checkValue(JSONObject entity) throws JSONException {
			// A null or empty name applies the terms to the entity itself, with no submatch or
			// success reporting.
			if (objectName == null || objectName.isEmpty()) {
				return checkEntity(entity, false);
			} else {
				return checkNamedObject(entity);
			}
		}

		private boolean checkNamedObject(JSONObject entity) throws JSONException {
			boolean matched = false;
			if (entity.has(objectName)) {
				// getJSONObject throws JSONException if the named value is not an object.
				JSONObject obj =  entity.getJSONObject(objectName);
				startSubmatch(objectName + " object match");
				matched = checkEntity(obj, true);
				endSubmatch();
			} else {
				reportNotFound(objectName);
			}
			return matched;
		}

		private boolean checkEntity(JSONObject obj, boolean report)
				throws JSONException {
			// Child terms inherit this term's debug flag and tracer.
			if (entityMatchesImpl(obj, debug, trace, matches)) {
				if (report) {
					reportSuccess("matching " + objectName);
				}
				return true;
			} else {
				if (report) {
					reportFailure("unmatching " + objectName);
					endSubmatch();
				} 
				return false;
			}
		
		}

		@Override
		public String toString() {
			return "MatchStringProperty(ObjectName=" + objectName + ")";
		}
	}

	/**
	 * Class that applies a list of match terms to the sub-objects found in a named array, matching if any
	 * of them matches all the terms
	 */
	public static class MatchArrayObject extends Match {
		protected String arrayName;
		protected Match[] matches;

		/**
		 * Constructer a MatchArrayObject term. If there are no matches then this matcher is not selective, finding just an
		 * empty object
		 * 
		 * @param arrayName the property name of the array holding the value we are interested in
		 * @param matches matches to run within sub-objects of the array
		 */
		public MatchArrayObject(String arrayName, Match... matches) {
			init(arrayName, false, matches);
		}

		/**
		 * Constructer a MatchArrayObject term but with debugging on
		 * 
		 * @param arrayName the property name of the array holding the value we are interested in
		 * @param debug true to turn on debugging 
		 * @param matches matches to run within sub-objects of the array
		 */
		public MatchArrayObject(String arrayName, boolean debug, Match... matches) {
			init(arrayName, debug, matches);
		}

		private void init(String arrayName, boolean debug, Match... matches) {
			this.arrayName = arrayName;
			this.matches = matches;
			this.debug = debug;
		}

		@Override
		protected boolean checkValue(JSONObject entity) throws JSONException {
			if (entity.has(arrayName)) {
				JSONArray arrayObj = entity.getJSONArray(arrayName);

				startSubmatch(arrayName + " array match");
				if (anyArrayMemberMatches(arrayObj, matches)) {
					endSubmatch();
					reportSuccess("matching " + arrayName);
					return true;
				} else {
					endSubmatch();
					reportFailure(" no matching item in array " + arrayName);
					return false;
				}
			} else {
				reportNotFound("no such array " + arrayName);
				return false;
			}
		}

		protected boolean anyArrayMemberMatches(JSONArray arrayObj, Match[] matches)
				throws JSONException {
			// With no terms only an empty array matches, so the term means "expect no items".
			if (matches == null || matches.length == 0) {
				if (arrayObj.length() == 0) {
					reportSuccess("matching empty object");
					return true;
				} else {
					reportFailure("non empty object");
					return false;
				}
			}

			for (int i = 0; i < arrayObj.length(); i++) {
				// Every member is read as an object. A non-object member throws JSONException,
				// which ends the whole match.
				JSONObject obj = arrayObj.getJSONObject(i);
				// Passes this term's debug flag and tracer down, so nested terms report through
				// the same trace.
				if (entityMatchesImpl(obj, debug, trace, matches)) {
					return true;
				}
			}

			return false;
		}

		@Override
		public String toString() {
			return "MatchArrayObject(ObjectName=" + arrayName + ")";
		}
	}

	/**
	 * Class that searches a named array for a member holding a given primitive value.
	 */
	public static class MatchArrayPrimitive<T> extends Match {
		protected String arrayName;
		protected T match;
		
		/**
		 * Constructer a MatchArrayPrimitive term. This will search
		 * the array for a member that holds the expected value given in the match term.
		 * 
		 * @param arrayName the property name of the array holding the value we 
		 * are interested in
		 * @param match the value we are looking for
		 */
		public MatchArrayPrimitive(String arrayName, T match) {
			this.arrayName = arrayName;
			this.match = match;
		}

		/**
		 * Constructer a MatchArrayPrimitive term. This will search
		 * the array for a member that holds the expected value given in the match term.
		 * 
		 * @param arrayName the property name of the array holding the value we 
		 * are interested in
		 * @param match the value we are looking for
		 */
		public MatchArrayPrimitive(String arrayName, T match, boolean debug) {
			this.arrayName = arrayName;
			this.match = match;
			this.debug = debug;
		}

		@Override
		protected boolean checkValue(JSONObject entity) throws JSONException {
			if (entity.has(arrayName)) {
				JSONArray arrayObj = entity.getJSONArray(arrayName);

				// A null match passes only on an empty array. Against a non-empty array no type
				// branch applies, so the search reports failure.
				if (arrayObj.length() == 0 && match == null){
					reportSuccess("matching empty array");
					return true;
				}
				
				startSubmatch(arrayName + " array primitive match");
				if (anyArrayMemberMatches(arrayObj)) {
					endSubmatch();
					reportSuccess("matching " + arrayName);
					return true;
				} else {
					endSubmatch();
					reportFailure(" no matching primitive in array " + arrayName + arrayObj.toString());
					return false;
				}
			} else {
				reportNotFound("no such array " + arrayName);
				return false;
			}
		}

		protected boolean anyArrayMemberMatches(JSONArray arrayObj)
				throws JSONException {
			boolean success = false;

			for (int i = 0; i < arrayObj.length(); i++) {
				// Only String, Integer, Boolean, Double and Long terms can match, and other types
				// fall through every branch. Each branch reads the member with the getter for the
				// term's type, because equals needs the same boxed type. An Integer term is
				// compared with getInt, a Long term with getLong.
				if (match instanceof String) {
					if (match.equals(arrayObj.getString(i))) {
						success = true;
						break;
					}
				} else if (match instanceof Integer) {
					if (match.equals(arrayObj.getInt(i))) {
						success = true;
						break;
					}
				} else if (match instanceof Boolean) {
					if (match.equals(arrayObj.getBoolean(i))) {
						success = true;
						break;
					}
				} else if (match instanceof Double) {
					if (match.equals(arrayObj.getDouble(i))) {
						success = true;
						break;
					}
				} else if (match instanceof Long) {
					if (match.equals(arrayObj.getLong(i))) {
						success = true;
						break;
					}
				}
			}

			if (success) {
				reportSuccess("Found " + match.toString());
			} else {
				reportFailure("Did not find " + match);
			}

			return success;
		}

		@Override
		public String toString() {
			return "MatchArrayPrimitive(ArrayName=" + arrayName + ")";
		}
	}

	/**
	 * Class that searches JSON entity for a named property and then matches it against a string
	 * representation of a value
	 */
	public static class MatchStringProperty extends Match {
		protected String propertyName;
		protected String propertyValue;

		/**
		 * Constructer a MatchStringProperty term
		 * 
		 * @param propertyName the property name whose value we are interested in
		 * @param propertyValue the expected value of the property
		 */
		public MatchStringProperty(String propertyName, String propertyValue) {
			init(propertyName, propertyValue, false);
		}

		/**
		 * Constructer a MatchStringProperty term
		 * 
		 * @param propertyName the property name whose value we are interested in
		 * @param propertyValue the expected value of the property
		 * @param debug true to turn debugging on
		 */
		public MatchStringProperty(String propertyName, String propertyValue, boolean debug) {
			init(propertyName, propertyValue, debug);
		}

		private void init(String propertyName, String propertyValue, boolean debug) {
			this.propertyName = propertyName;
			this.propertyValue = propertyValue;
			this.debug = debug;

		}

		@Override
		protected boolean checkValue(JSONObject entity) throws JSONException {
			String value;
			boolean reported = entity.has(propertyName);
			if (!reported) {
				// A null expected value asserts that the property is missing. If the property is
				// present, the match fails whatever its value.
				if (propertyValue==null) {
					reportSuccess(propertyName + " not reported, as expected");
					return true;
				} else {
					reportNotFound("no such property " + propertyName);
					return false;
				}
			}
			
			// The value is read with getString and compared as text. MatchBooleanProperty
			// therefore expects "true" or "false", and MatchNumberProperty expects the
			// Long.toString form of its number.
			value = entity.getString(propertyName);					
			if (propertyValue == null) {
				reportFailure(propertyName + " unexpectedly reported, got '" + value + "'");
				return false;
			} else if (value.equals(propertyValue)) {
				reportSuccess(propertyName + "==" + propertyValue);
				return true;
			} else {
				reportFailure(propertyName + " expected '" + propertyValue + "' got '" + value + "'");
				return false;
			}	
		}

		@Override
		public String toString() {
			return "MatchStringProperty(PropertyName=" + propertyName + ", propertyValue=" + propertyValue + ")";
		}
	}

	/**
	 * Class that matches if a named property is present in the JSON entity
	 */
	public static class MatchPropertyExists extends Match {
		protected String propertyName;

		/**
		 * Constructer a MatchPropertyExists term
		 * 
		 * @param propertyName the property name that must be present
		 */
		public MatchPropertyExists(String propertyName) {
			init(propertyName, false);
		}

		/**
		 * Constructer a MatchPropertyExists term but with debugging on
		 * 
		 * @param propertyName the property name that must be present
		 * @param debug true to turn on debugging 
		 */
		public MatchPropertyExists(String propertyName, boolean debug) {
			init(propertyName, debug);
		}

		private void init(String propertyName, boolean debug) {
			this.propertyName = propertyName;
			this.debug = debug;
		}

		@Override
		protected boolean checkValue(JSONObject entity) throws JSONException {
			// Only presence is checked, and success is not reported to the trace.
			boolean reported = entity.has(propertyName);
			if (!reported) {
				reportNotFound("no such property " + propertyName);
				return false;
			}
			
			return true;
		}

		@Override
		public String toString() {
			return "MatchPropertyExists(PropertyName=" + propertyName + ")";
		}
	}

	/**
	 * Class to match a list property whose string values must be exactly the expected values, in any order.
	 */
	public static class MatchStringListProperty extends Match {
		protected String listName;
		protected String[] expectedValues;

		/**
		 * Constructer a MatchStringListProperty term
		 * 
		 * @param listName the property name whose value we are interested in
		 * @param expectedValues strings that the list must contain. Null causes an empty or absent list to be found.
		 */
		public MatchStringListProperty(String listName, String... expectedValues) {
			init(listName, false, expectedValues);
		}

		/**
		 * Constructer a MatchStringListProperty term
		 * 
		 * @param listName the property name whose value we are interested in
		 * @param expectedValues a list of strings the array must contain
		 */
		public MatchStringListProperty(String listName, List<String> expectedValues) {
			if (expectedValues == null) {
				// The cast passes a null array to the varargs init, not an array holding one null.
				// Null therefore keeps its "empty or absent list" meaning.
				init(listName, false, (String[])null);	
			} else {
				init(listName, false, expectedValues.toArray(new String[0]));	
			}
		}

		/**
		 * Constructer a MatchStringListProperty term
		 * 
		 * @param listName the property name whose value we are interested in
		 * @param debug true to turn debugging on
		 * @param expectedValues strings that the list must contain. Null causes an empty or absent list to be found.
		 */
		public MatchStringListProperty(String listName, boolean debug, String... expectedValues) {
			init(listName, debug, expectedValues);
		}

		/**
		 * Constructer a MatchStringListProperty term
		 * 
		 * @param listName the property name whose value we are interested in
		 * @param debug true to turn debugging on
		 * @param expectedValues a list of strings the array must contain
		 */
		public MatchStringListProperty(String listName, boolean debug, List<String> expectedValues) {
			init(listName, debug, expectedValues == null ? null : expectedValues.toArray(new String[0]));
		}

		private void init(String listName, boolean debug, String... expectedValues) {
			this.listName = listName;
			this.expectedValues = expectedValues;
			this.debug = debug;

		}

		@Override
		protected boolean checkValue(JSONObject entity) throws JSONException {
			// An absent list with null expectedValues passes on and counts as length zero. An
			// absent list with expected values fails.
			if (!entity.has(listName) && expectedValues != null) {
				reportNotFound("no such list " + listName);
				return false;
			}
			JSONArray propertyValues = entity.has(listName)?entity.getJSONArray(listName):null;

			int actualLen = propertyValues == null ? 0 : propertyValues.length();
			int expectedLen = expectedValues == null ? 0 : expectedValues.length;
			
			// A length mismatch is reported only when debug is set. With debug on the report goes
			// to the logger, so a tracer gets no entry for it.
			if (actualLen != expectedLen) {
				if (debug) {					
					reportFailure("list " + listName + " bad length, expected " + Integer.toString(expectedLen) + " got " + Integer.toString(actualLen));
				}				
				return false;
			} 
			if (actualLen == 0) {
				reportSuccess("empty list found");
				return true;
			} else {
				List<String> values = new ArrayList<String>();
				for (int i = 0; i < propertyValues.length(); i++) {
					String value = propertyValues.getString(i);					
					values.add(value);
				}			

				// After the length test only membership is checked, so order does not matter and
				// duplicates are not counted. Example: expected ["a","a"] against actual ["a","b"]
				// passes.
				for (String expectedValue: expectedValues) {
					if (!values.contains(expectedValue)) {
						reportFailure("list bad, values " + values + " did not contain '" + expectedValue + "'");				
						return false;
					} 
				}
				reportSuccess("list good, found " + Arrays.toString(expectedValues));
				return true;
			}
		}

		@Override
		public String toString() {
			return "MatchStringListProperty(listName=" + listName + ", expectedValues=" + Arrays.toString(expectedValues) + ")";
		}
	}


	/**
	 * Class that searches JSON entity for a named property and then matches if that property contains the string 
	 */
	public static class MatchContains extends MatchStringProperty {

		/**
		 * Constructer a MatchContains term
		 * 
		 * @param propertyName the property name whose value we are interested in
		 * @param expectedValue the string which the property must contain
		 */
		public MatchContains(String propertyName, String expectedValue) {
			super(propertyName, expectedValue);
		}

		/**
		 * Constructer a MatchContains term
		 * 
		 * @param propertyName the property name whose value we are interested in
		 * @param expectedValue the string which the property must contain
		 * @param debug true to turn debugging on
		 */
		public MatchContains(String propertyName, String expectedValue, boolean debug) {
			super(propertyName, expectedValue, debug);
		}

		@Override
		protected boolean checkValue(JSONObject entity) throws JSONException {
			String value;
			if (entity.has(propertyName)) {
				value = entity.getString(propertyName);
				
				// propertyValue must not be null here, since String.contains throws
				// NullPointerException on null. This differs from the parent, where null means
				// absent. An empty propertyValue is contained in every string.
				if (value.contains(propertyValue)) {
					reportSuccess(propertyName + " contains " + propertyValue);
					return true;					
				} else {
					reportFailure(propertyName + " expected to contain '" + propertyValue + "' got '" + value + "'");
					return false;
				}	

			} else {
				reportNotFound("no such property " + propertyName);
				return false;
			}
		}

		@Override
		public String toString() {
			return "MatchContains(PropertyName=" + propertyName + ", propertyValue=" + propertyValue + ")";
		}
	}

	/**
	 * Class that searches JSON entity for a named property and then matches if that property is present 
	 * and contains the string
	 */
	public static class MatchStringPropertyContains extends MatchStringProperty {

		/**
		 * Constructer a MatchStringPropertyContains term
		 * 
		 * @param propertyName the property name whose value we are interested in
		 * @param expectedValue the string which the property must contain
		 */
		public MatchStringPropertyContains(String propertyName, String expectedValue) {
			super(propertyName, expectedValue, false);
		}

		/**
		 * Constructer a MatchStringPropertyContains term
		 * 
		 * @param propertyName the property name whose value we are interested in
		 * @param expectedValue the string which the property must contain
		 * @param debug true to turn debugging on
		 */
		public MatchStringPropertyContains(String propertyName, String expectedValue, boolean debug) {
			super(propertyName, expectedValue, debug);
		}

		@Override
		protected boolean checkValue(JSONObject entity) throws JSONException {
			String value;
			if (entity.has(propertyName)) {
				value = entity.getString(propertyName);
				
				// Same rule as MatchContains: propertyValue must not be null, and an empty one
				// matches any present value.
				if (value.contains(propertyValue)) {
					reportSuccess(propertyName + " contains " + propertyValue);
					return true;					
				} else {
					reportFailure(propertyName + " expected string to contain '" + propertyValue + "' got '" + value + "'");
					return false;
				}	

			} else {
				reportNotFound("no such property " + propertyName);
				return false;
			}
		}

		@Override
		public String toString() {
			return "MatchStringPropertyContains(PropertyName=" + propertyName + ", propertyValue=" + propertyValue + ")";
		}
	}

	
	/**
	 * Class needed to match a boolean property.
	 */
	public static class MatchBooleanProperty extends MatchStringProperty {

		/**
		 * Constructer a MatchBooleanProperty term
		 * 
		 * @param propertyName the property name whose value we are interested in
		 * @param propertyValue the boolean value expected
		 */
		public MatchBooleanProperty(String propertyName, boolean propertyValue) {
			// Stored as the string "true" or "false" so the inherited string comparison applies.
			super(propertyName, propertyValue ? "true" : "false");
		}

		/**
		 * Constructer a MatchBooleanProperty term
		 * 
		 * @param propertyName the property name whose value we are interested in
		 * @param propertyValue the boolean value expected
		 * @param debug true for debugging
		 */
		public MatchBooleanProperty(String propertyName, boolean propertyValue, boolean debug) {
			super(propertyName, propertyValue ? "true" : "false", debug);
		}

		@Override
		public String toString() {
			return "MatchBooleanProperty(" + propertyName + "==" + propertyValue + ")";
		}
	}

	/**
	 * Class needed to match a number property.
	 */
	public static class MatchNumberProperty extends MatchStringProperty {
		
		/**
		 * Constructer a MatchNumberProperty term
		 * 
		 * @param propertyName the property name whose value we are interested in
		 * @param propertyValue the number value expected
		 */
		public MatchNumberProperty(String propertyName, long propertyValue) {
			// Stored as Long.toString, e.g. -7 becomes "-7", and compared as text by the inherited
			// check.
			super(propertyName, Long.toString(propertyValue));
		}
		
		/**
		 * Constructer a MatchNumberProperty term
		 * 
		 * @param propertyName the property name whose value we are interested in
		 * @param propertyValue the number value expected
		 * @param debug true for debugging
		 */
		public MatchNumberProperty(String propertyName, long propertyValue, boolean debug) {
			super(propertyName, Long.toString(propertyValue), debug);
		}

		@Override
		public String toString() {
			return "MatchNumberProperty(" + propertyName + "==" + propertyValue + ")";
		}

	}
	
	
	/**
	 * Match to let you assert a field is absent or an empty string
	 * 
	 * 
	 */
	public static class MatchAbsent extends Match {
		protected String propertyName;
		
		/**
		 * Constructor to let you assert a field is absent
		 * 
		 * @param propertyName the name of the property you are trying to find
		 */
		public MatchAbsent(String propertyName)  {
			this.propertyName = propertyName;
		}
		
		/**
		 * Constructor to let you assert a field is absent
		 * 
		 * @param propertyName the name of the property you are trying to find
		 * @param debug true for debugging
		 */
		public MatchAbsent(String propertyName, boolean debug) {
			this.propertyName = propertyName;
			this.debug = debug;
		}
		
		@Override
		protected boolean checkValue(JSONObject entity) throws JSONException {
			if (entity.has(propertyName)) {
				String value = entity.getString(propertyName);
				// A present property holding an empty string also counts as absent. The value is
				// read with getString and tested as text.
				if (value.isEmpty()) {
					reportSuccess(propertyName + " is empty string");
					return true;		
				} else {
					reportFailure(propertyName + " expected absent but has value '" + value + "'");
					return false;
				}

			} else {
				reportSuccess(propertyName + " not in entity");
				return true;
			}
		}

		@Override
		public String toString() {
			return "MatchAbsent(" + propertyName + ")";
		}

	}
	
	/**
	 * Class to check for a property within a given range. 
	 */
	public static class MatchNumberRange extends Match {
		private String propertyName;
		private long valueMin;
		private long valueMax;

		/**
		 * The property must be present and have a value within a range defined of numeric values. This is a 
		 * form based on the JSON spec where numbers are of arbitrary precision. The values are interpreted
		 * to be long integer values.
		 * 
		 * @param propertyName the name of the property to check
		 * @param valueMin the minimum value
		 * @param valueMax the maximum value
		 */
		public MatchNumberRange(String propertyName, long valueMin, long valueMax) {
			init(propertyName, valueMin, valueMax, false);
		}
		
		/**
		 * The property must be present and have a value within a range defined of numeric values. This is a 
		 * form based on the JSON spec where numbers are of arbitrary precision. The values are interpreted
		 * to be long integer values.
		 * 
		 * @param propertyName the name of the property to check
		 * @param valueMin the minimum value
		 * @param valueMax the maximum value
		 * @param debug true for debugging
		 */
		public MatchNumberRange(String propertyName, long valueMin, long valueMax, boolean debug) {
			init(propertyName, valueMin, valueMax, debug);
		}

		private void init(String propertyName, long valueMin, long valueMax, boolean debug) {
			this.propertyName = propertyName;
			this.valueMin = valueMin;
			this.valueMax = valueMax;
			this.debug = debug;
		}

		@Override
		protected boolean checkValue(JSONObject entity) throws JSONException {
			Long value;
			if (entity.has(propertyName)) {
				value = entity.getLong(propertyName);
				
				// Both bounds are inclusive: MatchNumberRange("x", 1, 10) accepts 1 and 10 and
				// rejects 11.
				if (value >= valueMin && value <= valueMax) {
					reportSuccess(propertyName + " has value " + Long.toString(value));
					return true;					
				} else {
					reportFailure(propertyName + " has value " + Long.toString(value) + " expecting range " + Long.toString(valueMin) + " .. " + Long.toString(valueMax));
					return false;
				}	

			} else {
				reportNotFound("no such property " + propertyName);
				return false;
			}
		}

		@Override
		public String toString() {
			return "MatchNumberRange(" + propertyName + " IN " + Long.toString(valueMin) + ".." + Long.toString(valueMax) + ")";
		}
	}
	
	/**
	 * Class to check for a property within a given range. 
	 */
	public static class MatchDecimalRange extends Match {
		private String propertyName;
		private double valueMin;
		private double valueMax;

		/**
		 * The property must be present and have a value within a range defined of numeric values. This is a 
		 * form based on the JSON spec where numbers are of arbitrary precision. The values are interpreted
		 * to be double values.
		 * 
		 * @param propertyName the name of the property to check
		 * @param valueMin the minimum value
		 * @param valueMax the maximum value
		 */
		public MatchDecimalRange(String propertyName, double valueMin, double valueMax) {
			init(propertyName, valueMin, valueMax, false);
		}
		
		/**
		 * The property must be present and have a value within a range defined of numeric values. This is a 
		 * form based on the JSON spec where numbers are of arbitrary precision. The values are interpreted
		 * to be double values.
		 * 
		 * @param propertyName the name of the property to check
		 * @param valueMin the minimum value
		 * @param valueMax the maximum value
		 * @param debug true for debugging
		 */
		public MatchDecimalRange(String propertyName, double valueMin, double valueMax, boolean debug) {
			init(propertyName, valueMin, valueMax, debug);
		}

		private void init(String propertyName, double valueMin, double valueMax, boolean debug) {
			this.propertyName = propertyName;
			this.valueMin = valueMin;
			this.valueMax = valueMax;
			this.debug = debug;
		}

		@Override
		protected boolean checkValue(JSONObject entity) throws JSONException {
			Double value;
			if (entity.has(propertyName)) {
				value = entity.getDouble(propertyName);
				
				// Inclusive bounds, as in MatchNumberRange. A NaN value fails both comparisons and
				// so falls outside any range.
				if (value >= valueMin && value <= valueMax) {
					reportSuccess(propertyName + " has value " + Double.toString(value));
					return true;					
				} else {
					reportFailure(propertyName + " has value " + Double.toString(value) + " expecting range " 
				                   + Double.toString(valueMin) + " .. " + Double.toString(valueMax));
					return false;
				}	

			} else {
				reportNotFound("no such property " + propertyName);
				return false;
			}
		}

		@Override
		public String toString() {
			return "MatchDecimalRange(" + propertyName + " IN " + Double.toString(valueMin) + ".." + Double.toString(valueMax) + ")";
		}
	}

	/**
	 * The constructor for a basic query, will transform the serviceURL into its fully qualified Demo Service form.
	 * @param serviceURL a String representation of the url describing the resource to return.
	 */
	public RestQuery(String serviceURL) {
		// Only this constructor, and the one chaining to it, passes the URL through
		// TestHelper.fixUrl.
		this.serviceURL = TestHelper.fixUrl(serviceURL);
	}

	/**
	 * The constructor for a basic query with optional debugging 
	 * @param serviceURL a String representation of the url describing the resource to return.
	 * @param debug true if the debugging of searching is to be enabled
	 */
	public RestQuery(String serviceURL, boolean debug) {
		// The URL is used as given, without TestHelper.fixUrl.
		this.serviceURL = serviceURL; 
		this.debug = debug;
	}

	/**
	 * The constructor for a basic query, will transform the serviceURL into its fully qualified Demo Service form.
	 * @param serviceURL a String representation of the url describing the resource to return.
	 * @param entityName set to a non null string to filter the result set) 
	 */
	public RestQuery(String serviceURL, String entityName) {
		this(serviceURL);
		this.entityName = entityName;
	}

	/**
	 * The constructor for a basic query with optional debugging, using the serviceURL as given.
	 * @param serviceURL a String representation of the url describing the resource to return.
	 * @param entityName set to a non null string to filter the result set) 
	 * @param debug true if the debugging of searching is to be enabled
	 */	
	public RestQuery(String serviceURL, String entityName, boolean debug) {
		// The URL is used as given, without TestHelper.fixUrl.
		this.serviceURL = serviceURL;
		this.entityName = entityName;
		this.debug = debug;
	}

	/**
	 * Establishes a watch on the resource via the serviceURL and the entityName if it is set.
	 * @param sessionToken the login session to use
	 */
	public void startWatching(SessionToken sessionToken) {
		lastRetreivedEntity = null;
		// Once watching is set, later calls only clear lastRetreivedEntity. Nothing shown resets
		// the flag, so one watch is opened per instance.
		if (watching) {
			return;
		}

		// start the watch
		String url = serviceURL;
		try {

			context++;

			// context is static, so every RestQuery shares one counter and each watch gets its own
			// id, such as "RestQuery1" then "RestQuery2". Subscription elements are later picked
			// out by comparing clientcontextid with this id.
			watchingContextString = "RestQuery" + Integer.toString(context);
			if (entityName !=null) {
				url = url + "?name=" + entityName;
			}
			TestHelper.watch(url, watchingContextString, sessionToken);
			watching = true;

		} catch (Exception e) {
			Assert.fail("RestQuery startWatching() '" + url + "' error :" + e.toString());
		}

	}

	/**
	 * Polls the resource via the serviceURL and the entityName if it is set.
	 * @param sessionToken the login session to use
	 * @return the response from the poll, or null if the request failed
	 */
	public Response pollForData(SessionToken sessionToken) {
		// Clears the last entity so a failed poll leaves no stale result.
		lastRetreivedEntity = null;

		String url = serviceURL;
		if (entityName !=null) {
			url =url + "?name=" + entityName;
		}
		// Any exception from the request is swallowed, and the caller sees only null.
		try {
			return TestHelper.get(url, sessionToken);
		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * Waits until a name query for entityName returns a member, failing the test with
	 * failureMessage on timeout. entityName must be set.
	 */
	public void waitForPresence(SessionToken sessionToken, String failureMessage) {
		if (entityName == null) {
			Assert.fail("RestQuery.waitForPresence() requires definition of an entityName");
		}

		long startTime = System.currentTimeMillis();

		// Retries back to back, with no pause, until the entity appears or the subscription
		// timeout passes. At least one request always runs.
		do {
			lastRetreivedEntity = getEntityJSON(sessionToken, serviceURL, entityName);
		} while (lastRetreivedEntity == null && 
				System.currentTimeMillis() - startTime < RestQuery.getSubscriptionTimeout_ms());

		if (lastRetreivedEntity == null) {
			// force fail, to cause entire test to fail
			Assert.fail(failureMessage);
		}

	}

	/**
	 * Same behaviour as waitForPresence, including the back-to-back requests.
	 */
	public void pollForPresence(SessionToken sessionToken, String failureMessage) {
		waitForPresence(sessionToken, failureMessage);
	}

	/**
	 * Waits until a name query for entityName returns no member, failing the test with
	 * failureMessage on timeout. entityName must be set.
	 */
	public void waitForAbsence(SessionToken sessionToken, String failureMessage) {
		if (entityName == null) {
			Assert.fail("RestQuery.waitForAbsence() requires definition of an entityName");
		}

		long startTime = System.currentTimeMillis();

		// Same loop as waitForPresence with the condition inverted: it repeats while the entity is
		// still found.
		do {
			lastRetreivedEntity = getEntityJSON(sessionToken, serviceURL, entityName);
		} while (lastRetreivedEntity != null && 
				System.currentTimeMillis() - startTime < RestQuery.getSubscriptionTimeout_ms());

		if (lastRetreivedEntity != null) {
			// force fail, to cause entire test to fail
			Assert.fail(failureMessage);
		}
	}

	private JSONObject getEntityJSON(SessionToken sessionToken, String baseURL, String objectName) {

		// Filters with a name query here, whereas polling and watching append ?name= to the URL.
		String query = baseURL + "?query=name eq \"" + objectName + "\"";
		Response response;
		try {
			response = TestHelper.get(query, sessionToken);
			// Any status other than 200 fails the test. A 200 with an empty members array returns
			// null, which the wait loops read as absent. Only the first member is returned.
			if (response.getStatus() == 200) {
				String jsonText = response.readEntity(String.class);
				JSONObject data = new JSONObject(jsonText);
				JSONArray members = data.getJSONArray("members");
				if (members.length() > 0) {

					return (JSONObject) members.get(0);
				} else {
					return null;
				}
			} else {
				Assert.fail(query + " failed with status " + response.getStatus());
			}
		} catch (Exception ex) {
			// Throwables.propagate rethrows a RuntimeException as is and wraps a checked exception
			// in one, so a failed request or bad JSON escapes the wait loops.
			Throwables.propagate(ex);
		}

		return null;

	}


	
	/**
	 * Polls the resource via the serviceURL and the entityName (if set) and looks for a particular update represented by the contents of matchAll
	 * @param sessionToken the login session to use
	 * @param matchAll when found at least one state change subscription matching all these terms will be found, else the wait will timeout
	 * @return the found matching entity
	 */

	public JSONObject pollForParticularUpdate(SessionToken sessionToken, Match... matchAll) {
		return pollForParticularUpdate_impl(sessionToken, false, matchAll);
	}

	/**
	 * Polls the resource via the serviceURL and the entityName (if set) and looks for a particular update represented by the contents of matchAll
	 * @param sessionToken the login session to use
	 * @param matchAll when found at least one state change subscription matching all these terms will be found, else the wait will timeout
	 * @return the found matching entity
	 */

	public JSONObject pollForParticularUpdate(SessionToken sessionToken, List<Match> matchAll) {
		// Copies the list into an array and uses the same polling wait as the varargs form.
		return pollForParticularUpdate_impl(sessionToken, false, matchAll.toArray(new Match[matchAll.size()]));
	}

	/**
	 * Polls the resource via the serviceURL and the entityName (if set) until no entity matching all the terms of matchNone is reported
	 * @param sessionToken the login session to use
	 * @param matchNone the terms that no reported entity may match, else the wait will timeout
	 * @return null once no matching entity is reported
	 */
	public JSONObject pollForParticularAbsense(SessionToken sessionToken, Match... matchNone) {
		// Returns null on success, since success means no reported entity matched.
		return pollForParticularUpdate_impl(sessionToken, true, matchNone);
	}
	/**
	 * Subscription counterpart of the polling wait. It opens the watch first so changes arrive
	 * tagged with this query's context id. It then reads TestHelper.waitForChanges until a result
	 * settles done or the window closes.
	 */
	private JSONObject waitForParticularSubscribedUpdate_impl(SessionToken sessionToken, boolean absense, Match... matches) throws Exception {

		boolean done = false;

		// phase (1) -- launch a watch call ro get subscription data
		startWatching(sessionToken);
		lastRetreivedEntity = null;
		// Recorded before waiting so reportLastGoodMatch can show the terms even when the wait
		// fails.
		lastMatchCriteria = matches;

		// phase (2) -- start the wait
		JSONArray subscriptionResponse = null;

		DateTime startWaitingTime = new DateTime();
		Interval successWindow = new Interval(startWaitingTime, startWaitingTime.plus(RestQuery.getSubscriptionTimeout_ms()));
		// Integer division: a 30500 ms timeout is logged as 30s.
		logger.info("Start waiting for entity state (" + Integer.toString(getSubscriptionTimeout_ms() / 1000) + "s timeout)");

		try {
			// The loop ends on timeout or once done is true. A RuntimeException ends it early and
			// is only logged, and a false done still fails below. Assert.fail throws
			// AssertionError, which is not a RuntimeException and passes straight out.
			while (successWindow.containsNow() && !done) {
				// now await the subscription response
				subscriptionResponse = TestHelper.waitForChanges(sessionToken, false);

				if (subscriptionResponse != null) {
					lastRetreivedEntity = extractEntityFromSubscriptionResponse(subscriptionResponse, matches);
					// done follows the null-ness of the found entity. With absense false the wait
					// ends once a matching entity is seen. With absense true it ends once a
					// response holds no matching entity. A null response leaves done unchanged.
					done = (lastRetreivedEntity == null) == absense;
				}
			}
		} catch (RuntimeException ex) {
			logger.info(ex.toString());
		}

		Seconds elapsedSeconds = Seconds.secondsBetween(startWaitingTime, new DateTime());
		logger.info("Waited " + elapsedSeconds.getSeconds() + " seconds for entity state");

		if (!done) {
			logger.info("vvvvvv UNSUCCESSFUL wait vvvvvv");
			reportMatch(lastRetreivedEntity, matches);
			logger.info("^^^^^^ UNSUCCESSFUL wait ^^^^^^");
			Assert.fail("FAILED: waiting for subscription");
		}

		return lastRetreivedEntity;
	}
	private JSONObject pollForParticularUpdate_impl(SessionToken sessionToken, boolean absense, Match... matches) {

		boolean done = false;
		String lastRespJsonStr = null;
		lastRetreivedEntity = null;
		// Recorded before polling so reportLastGoodMatch can show the terms even when the poll
		// fails.
		lastMatchCriteria = matches;

		// phase (2) -- wait up to a default timeout value
		DateTime startWaitingTime = new DateTime();
		// The window runs from now for the subscription timeout, and containsNow is checked before
		// each poll.
		Interval successWindow = new Interval(startWaitingTime, startWaitingTime.plus(getSubscriptionTimeout_ms()));
		logger.info("Start polling for entity state (" + Integer.toString(getSubscriptionTimeout_ms() / 1000) + "s timeout)");

		try {
			while (successWindow.containsNow() && !done) {
				Response polledResponse = pollForData(sessionToken);
				// pollForData returns null on any request failure. That counts as one more round
				// without data, not as an error.
				if (polledResponse != null) {
					lastRespJsonStr = polledResponse.readEntity(String.class);
					lastRetreivedEntity = extractEntityFromPolledResponse(lastRespJsonStr, matches);

					// Same rule as the subscription wait, (found == null) == absense. Example:
					// absense is true and the members match nothing, so null == null gives true
					// and the loop stops.
					done = (lastRetreivedEntity == null) == absense;					
				}
				
				// Waits 500 ms between unsuccessful polls. An interrupt ends the loop quietly, and
				// the outcome then rests on done.
				if (!done) {
					// slowdown a bit before next attempt
					Thread.sleep(500);
				}
			}
		} catch (RuntimeException ex) {
			logger.info(ex.toString());
		} catch (InterruptedException e) {

		}

		Seconds elapsedSeconds = Seconds.secondsBetween(startWaitingTime, new DateTime());
		logger.info("Waited " + elapsedSeconds.getSeconds() + " seconds for entity state");

		if (!done) {
			logger.info("vvvvvv UNSUCCESSFUL poll vvvvvv");

			// On failure the last polled response is searched by name alone. If the entity is
			// there, the terms are rerun with a tracer to log which one failed. With entityName
			// null this looks for a member with no "name" property, since a null expected value
			// means absent.
			JSONObject entityWithName = extractEntityFromPolledResponse(lastRespJsonStr, new MatchStringProperty("name", entityName));

			if (entityWithName == null) {
				logger.info("entity with name '" + entityName + "' is not being reported");
			} else {
				try {
					MatchTracer tracer = new MatchTracer();
					entityMatchesImpl(entityWithName, false, tracer, matches);
					logger.info("\n" + tracer.getTrace());
				} catch(Exception e) {
					logger.info("Exception matching last response :" + lastRespJsonStr + " ; " + e.toString());
				}
			}

			logger.info("^^^^^^ UNSUCCESSFUL poll ^^^^^^");
			Assert.fail("FAILED: waiting for state");
		}

		return lastRetreivedEntity;

	}


	/**
	 * Called to inspect a JSONArray for a particular object that matches a collection of Match terms e.g. a path ID
	 * @param subscriptionResponse the subscription response in JSONArray format.
	 * @param matchAll a collection of Match terms, controlling what we will accept as a match
	 *  
	 * @return the matching subscription change object if one exists in the array otherwise NULL.
	 */
	public JSONObject extractEntityFromSubscriptionResponse(JSONArray subscriptionResponse, Match... matchAll) {

		JSONObject matchingEntity = null;
		boolean gotPatch = false;
		String fulljsonStr = "";
		List<Match> updateMatchingConditions = new ArrayList<Match>();

		// In debug mode every term is switched to debug before matching, and the flag stays on
		// those terms afterwards.
		if (debug == true) {
			for (Match match : matchAll) {
				match.setDebug(debug);
			}
		}
		
		try {

			for (int i = 0; i < subscriptionResponse.length(); i++) {
				// extract the element JSON from the subscription response
				JSONObject arrElement = subscriptionResponse.getJSONObject(i);

				// Elements from other watches on the same session carry a different
				// clientcontextid and are skipped.
				if (arrElement.has("clientcontextid")) {
					String contextStr = arrElement.getString("clientcontextid");
					if (contextStr.equals(watchingContextString)) {
						fulljsonStr = arrElement.getString("fulljson");

						// fulljson holds JSON text that is parsed here. fulljsonStr keeps the last
						// text read so the failure message below can show it.
						JSONObject patch = new JSONObject(fulljsonStr);
						gotPatch = true;
						if (debug == true) {
							patchNumber++;
							logger.info("DEBUG: got subscription patch (" + Integer.toString(patchNumber) + ")");
						}

						if (patch.has("members")) {
							matchingEntity = getMatchingMember(patch, matchAll);
							if (matchingEntity != null) {
								// Returns the first matching member of the first patch that has
								// one. Later patches in the same response are not examined.
								return matchingEntity;
							}
						}
					}
				}
			}

			return null;
		} catch (Exception e) {
			Assert.fail("Exception extracting entity from subscription response :" + fulljsonStr + " ; " + e.toString());
			return null;
		}
	}

	/**
	 * Called to inspect a polled response for a particular object that matches a collection of Match terms e.g. a path ID
	 * @param respJsonStr the polled response as a JSON string.
	 * @param matchAll a collection of Match terms, controlling what we will accept as a match
	 *  
	 * @return the matching entity if one exists in the response, otherwise NULL.
	 */
	public JSONObject extractEntityFromPolledResponse(String respJsonStr, Match... matchAll) {

		JSONObject matchingEntity = null;
		List<Match> updateMatchingConditions = new ArrayList<Match>();

		// In debug mode every term is switched to debug before matching, and the flag stays on
		// those terms afterwards.
		if (debug == true) {
			for (Match match : matchAll) {
				match.setDebug(debug);
			}
		}
		
		// A null string, as left when no poll succeeded, returns null without failing.
		if (respJsonStr != null) {
			try {
				JSONObject respJson =  new JSONObject(respJsonStr);
				if (respJson.has("members")) {
					matchingEntity = getMatchingMember(respJson, matchAll);
				}
			} catch (Exception e) {
				e.printStackTrace();
				// Any parse or match error fails the test with the raw response in the message.
				Assert.fail("Exception extracting entity from polled response :" + respJsonStr + " ; " + e.toString());
			}
		}

		return matchingEntity;
	}

	/**
	 * members must be an array of objects. The first member matching all terms is returned, or
	 * null if none does.
	 */
	private JSONObject getMatchingMember(JSONObject jsonObject, Match[] matchAll) throws JSONException {
		JSONObject matchingMember = null;
		JSONArray members = jsonObject.getJSONArray("members");
		// look for the entity of interest among the new members in this patch
		for (int k = 0; k < members.length(); k++) {
			// extract the member JSON from the patch
			matchingMember = members.getJSONObject(k);
			if (debug == true) {
				logger.info("+++ Entity start matching");
			}
			
			// if it matches all our requested conditions then return; debugging matches report through a tracer
			if (entityMatchesImpl(matchingMember, debug, debug ? new MatchTracer() : null, matchAll)) {
				if (debug == true) {
					logger.info("+++ Entity match was GOOD");
				}
				return matchingMember;
			} else {
				matchingMember = null;
			}
		}
		return matchingMember;
	}

	/**
	 * Utility for determining whether the JSONObject matches all terms passed in as matchAll.
	 * If not a match then will generate an informative log and return false.
	 * @param entity the JSONObject to be checked for a match
	 * @param matchAll the array of Match object that have all to be true to make this a match
	 * 
	 * @return true if a match
	 * @throws JSONException any JSON specific general issue
	 */
	public static boolean entityMatches(JSONObject entity, Match... matchAll) throws JSONException {
		// Passes null debug so each term keeps its own debug flag.
		return entityMatches(entity, null, matchAll);
	}

	/**
	 * Utility for determining whether the JSONObject matches all terms passed in as matchAll.
	 * If not a match then will generate an informative log and return false.
	 * @param entity the JSONObject to be checked for a match
	 * @param debug set to true for debug conditions, false for release conditions and null to leave as set in each match individually
	 * @param matchAll the array of Match object that have all to be true to make this a match
	 * 
	 * @return true if a match
	 * @throws JSONException any JSON specific general issue
	 */
	public static boolean entityMatches(JSONObject entity, Boolean debug, Match... matchAll) throws JSONException {
		MatchTracer trace  = new MatchTracer();
		// This tracer collects the failure path. It is attached to every term and stays on them
		// after the call.
		if (!entityMatchesImpl(entity, debug, trace, matchAll)) {
			// With debug on, the lines were logged as they were produced. The backtrace is
			// therefore logged only when debug is null or false.
			if (debug == null || !debug) {
				String backtrace = trace.getTrace();
				if (backtrace.length() > 0) {
					logger.info("Backtrace:\n" + backtrace);
				}
			}		
			return false;
		}
		
		return true;
	}

	/**
	 * This changes the passed Match objects. A non-null debug overwrites each term's own flag, and
	 * a non-null tracer replaces its tracer. Both settings stay on the terms after the call. Terms
	 * run in order and the first false skips the rest. An empty list matches any entity.
	 */
	private static boolean entityMatchesImpl(JSONObject entity, Boolean debug, MatchTracer trace, Match...matchAll)  throws JSONException {
		boolean matches = true;
		
		for (Match match : matchAll) {
			if (debug != null) {
				match.setDebug(debug);
			}
			if (trace != null) {
				match.setTracing(trace);
			}
			matches = match.isMatch(entity);
			if (!matches)  {
				break;
			}
		}
		return matches;
	}

	/**
	 * Utility function to assert that there is at least one member of a JSON array that matches all of the list
	 * of match terms. 
	 * 
	 * @param failMessage the reason for the failure
	 * @param entityArray an array of JSON object in which we are trying to find a match
	 * @param matches a list of match terms that have all to match
	 */
	public static void thereMustBeAMatch(String failMessage, JSONArray entityArray, Match... matches) {
		
		if (matchExists(entityArray, matches)) {
			return;
		}

		reportMatch(entityArray, matches);

		Assert.fail(failMessage);
	}

	/**
	 * Utility function to determine whether there is at least one member of a JSON array that matches all of the list
	 * of match terms, and will return true if that is the case.
	 * 
	 * @param entityArray an array of JSON object in which we are trying to find a match
	 * @param matches a list of match terms that have all to match
	 */
	public static boolean matchExists(JSONArray entityArray, Match[] matches)  {
		try {
			for (int i = 0; i < entityArray.length(); i++) {
				JSONObject member = entityArray.getJSONObject(i);
				// Terms run with debug forced off and no new tracer. A JSONException, e.g. from a
				// non-object member, counts as no match.
				if (entityMatchesImpl(member, false, null, matches)) {
					return true;				
				}	
			}
			return false;
		} catch (JSONException e) {
			e.printStackTrace();
			return false;
		}
	}
	
	/**
	 * Prints the last successful match criteria to aid debugging
	 */
	
	public void reportLastGoodMatch() {
		logger.info("** last good match **");
		// Reports whatever the last wait left behind. After a failed wait or a successful absence
		// wait the entity may be null, which entityToString prints as "null".
		reportMatch(lastRetreivedEntity, lastMatchCriteria);
	}

	/**
	 * Utility function for reporting on an array of JSON objects to which a list of match term
	 * have been applied. Useful for determining what was wrong in a failed test.
	 * 
	 * @param entityArray the array of JSON objects tried against the matches
	 * @param matches the list of match terms applied
	 */
	public static void reportMatch(JSONArray entityArray, Match[] matches) {
		StringBuffer sb = new StringBuffer();	
		sb.append(Match.matchesToString(matches));

		sb.append(entityArrayToString(entityArray));

		logger.info(sb.toString());		
	}

	/**
	 * Utility function for reporting on an JSON objects to which a list of match term
	 * have been applied. Useful for determining what was wrong in a failed test.
	 * 
	 * @param entity the JSON object against which the matches were applied
	 * @param matches the list of match terms applied
	 */
	public static void reportMatch(JSONObject entity, Match[] matches) {
		StringBuffer sb = new StringBuffer();	
		sb.append(Match.matchesToString(matches));
		sb.append(entityToString(entity));
		logger.info(sb.toString());		
	}

	/**
	 * Utility function to report a JSONArray to a string.
	 * @param entityArray the JSONArray object to report
	 * @return a string representation of the object
	 */
	public static String entityArrayToString(JSONArray entityArray) {
		StringBuffer sb = new StringBuffer();	

		sb.append("\nEntity Array:\n");
		if (entityArray != null) {
			for (int i = 0; i < entityArray.length(); i++) {
				JSONObject member = null;
				try {
					member = entityArray.getJSONObject(i);
					sb.append(entityToString(member));
				} catch (JSONException e) {
					// A member that is not an object is left out of the report after its stack
					// trace is printed.
					e.printStackTrace();
				}
			}
		}

		return sb.toString();	
	}
	
	/**
	 * Utility function to report a JSONObject to a string.
	 * @param entity the JSON object to report
	 * @return a string representation of the object
	 */
	public static String entityToString(JSONObject entity) {
		StringBuffer sb = new StringBuffer();	
		sb.append("\nEntity:\n");		
		if (entity == null) {
			sb.append("  null");
		} else {
			try {
				// toString(2) pretty-prints with two-space indentation.
				sb.append(entity.toString(2));
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return sb.toString();		
	}

	/**
	 * Utility function for dropping into an assert to determine whether the JSONObject matches all terms
	 * controlling that match.
	 * @param failMessage the fail message describing the issue
	 * @param entity the JSONObject that must match all of the list
	 * @param matches a list of match terms that have all to match
	 */
	public static void mustMatch(String failMessage, JSONObject entity, Match... matches) {
		try {
			// Terms run with debug forced off. A JSONException is printed and fails the
			// assertion.
			if (!entityMatchesImpl(entity, false, null, matches)) {
				StringBuffer sb = new StringBuffer();	
				sb.append("\nMatches:");
				for (Match match : matches) {
					sb.append("\n" + match.toString());
				}		
				sb.append("\nEntity:\n");
				sb.append(entity.toString(2));
				Assert.fail(failMessage + sb.toString());			
			} 
		} catch (JSONException e) {
			e.printStackTrace();
			Assert.fail(failMessage + " : " + e.toString());
		} 
	}
}
