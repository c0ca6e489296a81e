package com.hp.tpd.test.helpers;

import com.hp.tpd.share.logger.Logger;

import java.util.ArrayList;
import java.util.Objects;

import org.junit.Assert;

/**
 * Verifier is used to compare expected to actual values.
 * Verifier has the added feature over Asserts that allow you to
 * continue running your test after a failure. These failures will
 * be collected in an arraylist that can be viewed once your test
 * finishes or over ridden.
 * 
 * If you want Verifier to assert instead of logging (just like asserts),
 * you can use Verifier.setAssertingMode(). This can be similarly reverted
 * to logging mode by using Verifer.setLoggingMode().
 *
 */

public class Verifier
{
   /* Constants */
   public static final boolean LOGGING_MODE = true;
   /**
    * Modes are booleans: errorMode true means logging mode.
    */
   public static final boolean ASSERTING_MODE = false;
   public static final boolean KNOWN_ISSUE = true;

   /**
    * Static state shared by every test in the JVM until it is changed again.
    */
   private static boolean errorMode = LOGGING_MODE;
   private static boolean loggingKnownIssues = KNOWN_ISSUE;
   /**
    * Failures build up across tests until the list is replaced through setVerifierLog.
    */
   private static ArrayList<String> errorLog = new ArrayList<>();
   private static Logger logger = Logger.getLogger( Verifier.class );

   /**
    * Verifier is similar to Assert.assertEquals but will handle
    * logging and continuing. If errors occur, they are stored
    * inside an arraylist. To print the arrayList, call printVerifierLog().
    */
   public static <T> boolean verifyEquals(String message, T expected, T actual, boolean isKnownIssue)
   {

      // Asserts only in asserting mode and for an issue that is not known. Known issues always
      // take the logging path.
      if ((errorMode == ASSERTING_MODE) && (isKnownIssue == !KNOWN_ISSUE))
      {   //if not in logging mode AND is not known issue, default to asserting mode
         Assert.assertEquals(message, expected, actual);
      }
      else
      {
         // In this path expected and actual may each be null.
         if (!Objects.equals(expected, actual))
         {
            int lineNumber = -1;
            StackTraceElement[] stackTraceElements = Thread.currentThread().getStackTrace();
            // Starting at 2 skips getStackTrace and this frame. Frames whose method name contains
            // "verify" are passed over to reach the test's line. If every frame contains it, the
            // line number stays -1.
            for (int i = 2; i < stackTraceElements.length; i++)
            {
               if (!stackTraceElements[i].getMethodName().contains("verify"))
               {
                  lineNumber = stackTraceElements[i].getLineNumber();
                  break;
               }
            }

            // With logging of known issues disabled, the failure is not recorded but false is
            // still returned.
            if (isKnownIssue == KNOWN_ISSUE)
            {
               //If a known issue, then only log if is enabled
               if (loggingKnownIssues == true)
               {
                  String error = message + "\nExpected: " + expected + "\nActual: " + actual + "\nLine number: " + lineNumber;
                  errorLog.add(error);
               }
            }
            else
            {
               String error = message + "\nExpected: " + expected + "\nActual: " + actual + "\nLine number: " + lineNumber;
               errorLog.add(error);
            }

            return false;
         }
         else
         {
            return true;
         }

      }
      // Reached only after Assert.assertEquals passes, since a failure there throws.
      return true;
   }

   public static <T> boolean verifyEquals(String message, T expected, T actual)
   {
      return verifyEquals(message, expected, actual, !KNOWN_ISSUE); //assume that the failing equality is not a known issue
   }

   public static <T> boolean verifyEquals(T expected, T actual)
   {
      return verifyEquals("", expected, actual);
   }

   /**
    * verifyTrue is more of a shorthand for verifyEquals(true, condition).
    */
   public static boolean verifyTrue(String message, boolean condition, boolean isKnownIssue)
   {
      // Boxed, so expected is never null in the equality check.
      return verifyEquals(message, Boolean.valueOf(true), Boolean.valueOf(condition), isKnownIssue);
   }

   public static boolean verifyTrue(String message, boolean condition)
   {
      return verifyTrue(message, condition, !KNOWN_ISSUE);
   }

   public static boolean verifyTrue(boolean condition)
   {
      return verifyTrue("", condition, !KNOWN_ISSUE);
   }

   public static <T> boolean verifyNotEquals(String message, T expected, T actual, boolean isKnownIssue)
   {
      // Objects.equals handles null on either side.
      return verifyTrue(message, !Objects.equals(expected, actual), isKnownIssue);
   }

   public static <T> boolean verifyNotEquals(String message, T expected, T actual)
   {
      return verifyNotEquals(message, expected, actual, !KNOWN_ISSUE);
   }

   public static <T> boolean verifyNotEquals(T expected, T actual)
   {
      return verifyNotEquals("", expected, actual);
   }

   /**
    * verifyFalse is more of a shorthand for verifyEquals(false, condition).
    */
   public static boolean verifyFalse(String message, boolean condition, boolean isKnownIssue)
   {
      return verifyEquals(message, Boolean.valueOf(false), Boolean.valueOf(condition), isKnownIssue);
   }

   public static boolean verifyFalse(String message, boolean condition)
   {
      return verifyFalse(message, condition, !KNOWN_ISSUE);
   }

   public static boolean verifyFalse(boolean condition)
   {
      return verifyFalse("", condition, !KNOWN_ISSUE);
   }

   public static <T> boolean verifyNotNull(String message, T object, boolean isKnownIssue)
   {
      return verifyTrue(message + "\nArgument: object != null" , object != null, isKnownIssue);
   }

   public static <T> boolean verifyNotNull(String message, T object)
   {
      return verifyNotNull(message, object, !KNOWN_ISSUE);
   }

   public static <T> boolean verifyNotNull(T object)
   {
      return verifyNotNull("", object, !KNOWN_ISSUE);
   }

   public static <T> boolean verifyNull(String message, T object, boolean isKnownIssue)
   {
      return verifyTrue(message + "\nArgument: object == null", object == null, isKnownIssue);
   }

   public static <T> boolean verifyNull(String message, T object)
   {
      return verifyNull(message, object, !KNOWN_ISSUE);
   }

   public static <T> boolean verifyNull(T object)
   {
      return verifyNull("", object, !KNOWN_ISSUE);
   }

   /**
    *  Switches verifiers to logging mode (failures are collected instead of asserted)
    */
   public static void setLoggingMode()
   {
      Verifier.errorMode = LOGGING_MODE;
   }

   /**
    *  Switches verifiers to asserting mode (behaves like assert)
    *  Note: In this mode, known issues are still logged instead of asserted
    */
   public static void setAssertingMode()
   {
      Verifier.errorMode = ASSERTING_MODE;
   }

   public static boolean getVerifierMode()
   {
      return Verifier.errorMode;
   }

   public static void disableLoggingKnownIssues()
   {
      Verifier.loggingKnownIssues = false;
   }

   public static void enableLoggingKnownIssues()
   {
      Verifier.loggingKnownIssues = true;
   }

   public static boolean isVerifierLoggingKnownIssues()
   {
      return Verifier.loggingKnownIssues;
   }

   /**
    * Replaces the list by reference, so later failures go into the caller's list. getVerifierLog
    * returns the live list.
    */
   public static void setVerifierLog(ArrayList<String> newLog)
   {
      Verifier.errorLog = newLog;
   }

   public static ArrayList<String> getVerifierLog()
   {
      return Verifier.errorLog;
   }

   /**
    * Does not clear the log. The all-passed line is printed only in logging mode.
    */
   public static void printVerifierLog()
   {
      if (!errorLog.isEmpty())
      {
         logger.info("Printing Error Log...");
         for (String error : errorLog)
         {
            logger.error(error);
         }
      }
      else if (Verifier.errorMode)
      {
         logger.info("All verifications tests passed. No errors to log. Logging known issues: " + loggingKnownIssues);
      }
   }
}
