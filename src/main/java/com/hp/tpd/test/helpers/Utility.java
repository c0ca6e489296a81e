/*
 * Static helpers for test code: reading values from .properties files kept under a base directory,
 * printing timestamped log lines, appending performance records to a report file, and editing
 * files by literal replacement. Each property lookup first finds the base directory with
 * getBasePath, then searches fixed subfolders for the named file with getPropertyPath, loads it,
 * and may expand a wildcard name into sorted matching keys with getPossibleMatches. Every logging
 * method ends in log, which adds a timestamp, and testFail also fails the running JUnit test. The
 * only shared state is the standard output stream captured when the class loads.
 */
package com.hp.tpd.test.helpers;

import com.google.common.base.Charsets;
import com.google.common.io.Resources;
import com.hp.piano.test.ui.elements.Globals;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintStream;
import java.io.PrintWriter;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Iterator;
import java.util.Properties;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Assert;

public class Utility
{

   /**
    * Finds the folder holding fileName, loads the file and returns the value of the exact key, or
    * null when the key is absent; throws FileNotFoundException when no searched folder has the
    * file.
    */
   public static String getPropertyValue( String fileName, String propertyName )
      throws IOException
   {

      Properties prop = new Properties();
      String propertyDir = getPropertyPath( fileName );
      String returnValue = "";

      InputStream input = new FileInputStream( propertyDir + File.separator + fileName );

      prop.load( input );

      // Get the property value
      returnValue = prop.getProperty( propertyName );

      return returnValue;

   }

   /**
    * Reads the values of keys built as a name plus "." plus each suffix in order; a name
    * containing * or ? is first expanded into matching keys.
    */
   public static String[] getPropertyList( String fileName, String propertyName, String[] order )
      throws IOException
   {

      ArrayList<String> tempArray = new ArrayList<>();
      Properties prop = new Properties();
      String propertyDir = getPropertyPath( fileName );
      String[] returnValue = new String[order.length];

      InputStream input = new FileInputStream( propertyDir + File.separator + fileName );

      prop.load( input );

      // Wildcard case: with order {"name","id"} and sorted matches k1, k2, the result is the
      // values of k1.name, k1.id, k2.name, k2.id, so its length is matches times order.length. The
      // matches are full key names that get the suffix appended.
      if (propertyName.contains( "*" ) || propertyName.contains( "?" ))
      {
         String[] possibleMatches = getPossibleMatches( prop, propertyName );

         for (int i = 0; i < possibleMatches.length; i++)
         {
            for (int j = 0; j < order.length; j++)
            {
               tempArray.add( prop.getProperty( possibleMatches[i] + "." + order[j] ) );
            }
         }

         // The array sized to order.length is replaced here because the wildcard result can be
         // longer or, with no matches, empty.
         returnValue = new String[tempArray.size()];
         for (int i = 0; i < tempArray.size(); i++)
         {
            returnValue[i] = tempArray.get( i );
         }
      }
      else
      {
         // find exact match for property name in order given
         for (int i = 0; i < order.length; i++)
         {
            // Exact case keeps the suffix order and leaves null where a key is missing.
            returnValue[i] = prop.getProperty( propertyName + "." + order[i] );
         }

      }

      return returnValue;
   }

   /**
    * Get a list of configuration parameters
    */
   public static String[] getPropertyList( String fileName, String propertyName )
      throws IOException
   {

      String temp = "";
      Properties prop = new Properties();
      String propertyDir = getPropertyPath( fileName );

      InputStream input = new FileInputStream( propertyDir + File.separator + fileName );

      prop.load( input );

      // The name is always treated as a pattern, so a plain name with dots matches only that exact
      // key; the values come back in sorted key order, and the array is empty when nothing
      // matches.
      String[] possibleMatches = getPossibleMatches( prop, propertyName );
      String[] returnValue = new String[possibleMatches.length];
      for (int i = 0; i < possibleMatches.length; i++)
      {
         returnValue[i] = prop.getProperty( possibleMatches[i] );
      }

      return returnValue;
   }

   /**
    * Turns a simple wildcard pattern into a regular expression and returns the property names that
    * match it whole, since String.matches needs a full match. Periods are escaped before the other
    * replacements, so the periods they add still mean any character. For example "user*.name"
    * becomes "user.*\.name", which matches "user1.name" but not "user1.id". Other regex
    * metacharacters pass through as they are.
    */
   private static String[] getPossibleMatches( Properties p, String pattern )
   {
      boolean found = false;
      String temp = "";
      ArrayList<String> tempArray = new ArrayList<>();

      pattern = pattern.replace( ".", "\\." );  // a period matches a literal period
      pattern = pattern.replace( "*", ".*" );  // an asterisk matches any run of characters
      pattern = pattern.replace( "?", ".?" );  // a question mark matches at most one character
      Set<String> names = p.stringPropertyNames();
      Iterator iterator = names.iterator();

      while (iterator.hasNext())
      {
         temp = iterator.next().toString();
         if (temp.matches( pattern ))
         {
            tempArray.add( temp );
         }
      }

      String[] returnValue = new String[tempArray.size()];
      for (int i = 0; i < tempArray.size(); i++)
      {
         returnValue[i] = tempArray.get( i );
      }

      // Sorting makes the order independent of the Properties hash order. The grouping in
      // getPropertyLists(fileName, pattern, order) depends on keys with a common prefix being
      // adjacent.
      Arrays.sort( returnValue );
      return returnValue;
   }

   /**
    * Get a list of configuration parameters
    */
   public static String[][] getPropertyLists( String fileName, String[] propertyNames, String[] order )
      throws IOException
   {

      ArrayList<String[]> tempArray = new ArrayList<>();

      // One row per entry in propertyNames, each built by getPropertyList, so the file is located
      // and loaded again for each name.
      for (int i = 0; i < propertyNames.length; i++)
      {
         String[] values = getPropertyList( fileName, propertyNames[i], order );
         tempArray.add( values );
      }

      // Each row assignment replaces the allocated inner array, so rows keep their own lengths:
      // order.length for exact names, matches times order.length for wildcards.
      String[][] returnValue = new String[propertyNames.length][tempArray.size()];
      for (int i = 0; i < tempArray.size(); i++)
      {
         returnValue[i] = tempArray.get( i );
      }

      return returnValue;
   }

   /**
    * Get a list of configuration parameters
    */
   public static String[][] getPropertyLists( String fileName, String pattern, String[] order )
      throws IOException
   {

      // Groups the matching keys by the text before their first period and returns one row per
      // group, with values in suffix order. Example: keys u1.id, u1.name, u2.name, pattern "u*"
      // and order {"id","name"} give rows [u1's id, u1's name] and [u2's name]. A missing suffix
      // is dropped, not stored as null, so rows can be shorter than order.
      Properties prop = new Properties();
      String propertyDir = getPropertyPath( fileName );
      String temp = "";
      ArrayList<String> tempArray = new ArrayList<String>();
      ArrayList<String[]> tempReturn = new ArrayList<String[]>();
      int index = 0;

      boolean done = false;

      InputStream input = new FileInputStream( propertyDir + File.separator + fileName );

      prop.load( input );

      // find all possible matches
      String[] possibleMatches = getPossibleMatches( prop, pattern );

      for (int i = 0; i < possibleMatches.length; i++)
      {

         index = 0;
         String[] tempList = new String[order.length];

         // find all matches for this object
         if (possibleMatches[i].contains( "." ))
         {
            // A key with no period serves as its own group name.
            temp = possibleMatches[i].substring( 0, possibleMatches[i].indexOf( "." ) );
         }
         else
         {
            temp = possibleMatches[i];
         }

         tempList[index++] = possibleMatches[i];

         done = false;
         while (!done)
         {
            // Advances the outer index over the rest of the group so each key lands in just one
            // group. The test is a plain prefix test, so a following key such as u10.x also joins
            // group u1, but it only yields a value if it equals u1 plus a listed suffix.
            if (i + 1 < possibleMatches.length && possibleMatches[i + 1].startsWith( temp ))
            {
               i++;
               // tempList holds order.length entries, so a group with more keys than that throws
               // ArrayIndexOutOfBoundsException.
               tempList[index++] = possibleMatches[i];

               if (i == possibleMatches.length - 1)
               {
                  done = true;
               }
            }
            else
            {
               done = true;
            }
         }

         // sort
         for (int j = 0; j < order.length; j++)
         {
            for (int k = 0; k < tempList.length; k++)
            {
               if ((temp + "." + order[j]).equals( tempList[k] ))
               {
                  tempArray.add( prop.getProperty( tempList[k] ) );

                  // Ends the scan at the first key equal to group plus suffix, so each suffix adds
                  // at most one value.
                  k = tempList.length;  // end for loop
               }
            }

         }

         String[] values = new String[tempArray.size()];
         for (int j = 0; j < tempArray.size(); j++)
         {
            values[j] = tempArray.get( j );
         }

         // Cleared so the next group starts empty, because the values of this group were already
         // copied into their own array.
         tempArray.clear();

         tempReturn.add( values );
      }

      // As in the other overload, the inner arrays are replaced, so rows keep their own lengths.
      String[][] returnValue = new String[tempReturn.size()][order.length];
      for (int i = 0; i < tempReturn.size(); i++)
      {
         returnValue[i] = tempReturn.get( i );
      }
      return returnValue;
   }

   /**
    * Wraps the checked InterruptedException in a RuntimeException so callers need not declare it.
    */
   public static void sleep( long number, TimeUnit units )
   {
      try
      {
         units.sleep( number );
      }
      catch (InterruptedException e)
      {
         throw new RuntimeException( e );
      }
   }

   /**
    * Captured when the class loads, so a later System.setOut does not redirect log output.
    */
   private static final PrintStream stdout = System.out;

   public static void log( String msg )
   {
      // A new formatter on each call, so no SimpleDateFormat instance is shared between threads;
      // three y letters still print the full year.
      DateFormat format = new SimpleDateFormat( "yyy/MM/dd HH:mm:ss" );
      Date date = new Date();
      stdout.println( "[" + format.format( date ) + "]:   " + msg );
   }

   public static void warning( String msg )
   {
      msg = "WARNING:  " + msg;
      log( msg );
   }

   /**
    * Only logs with an ERROR prefix; unlike testFail it does not stop the test.
    */
   public static void fail( String msg )
   {
      msg = "ERROR:  " + msg;
      log( msg );
   }

   public static void testPass( String msg )
   {
      log( "===========================================================================" );
      msg = "PASS!!  " + msg;
      log( msg );
      log( "===========================================================================" );
   }

   public static void testFail( String msg )
   {
      logTestFail( msg );
      // Assert.fail throws AssertionError, so the banner must be logged before it.
      Assert.fail( msg );
   }

   public static void logTestFail( String msg )
   {
      log( "===========================================================================" );
      msg = "FAIL!!  " + msg;
      log( msg );
      log( "===========================================================================" );
   }

   /**
    * Logs a banner with the test name and a wrapped description. description must not be null. An
    * empty description logs no description block.
    */
   public static void logTestHeader( String testName, String description )
   {

      boolean done = false;
      boolean finished = false;
      String temp = "";
      int startIndex = 0;
      int endIndex = 0;

      log( "===========================================================================" );
      log( "   Test Name  :  " + testName );
      log( "" );
      if (description.length() > 0)
      {
         log( "   Description:" );

         // first, check for line breaks in description
         if (description.contains( "\n" ))
         {
            // Text with explicit line breaks is logged line by line with no wrapping.
            for (String line : description.split( "\n" ))
            {
               log( "     " + line );
            }
         }
         else
         {
            while (!done)
            {
               // Each line runs to at least 70 characters, then up to the next space so words are
               // not split. Example: 100 characters with a space at index 75 logs characters 0 to
               // 74, then the rest.
               endIndex = startIndex + 70;
               if (endIndex < description.length())
               {
                  // we know the description length is longer than 70, so get the next 70 characters
                  // reset FINISHED
                  finished = false;
                  while (!finished)
                  {
                     // from position 70 on, check for the first blank space.  You don't want to split words.
                     temp = description.substring( endIndex, endIndex + 1 );
                     if (temp.equals( " " ))
                     {
                        // when blank found, set FINISHED to true.
                        finished = true;
                     }
                     else
                     {
                        // when a blank isn't found, keep adding 1 to 70 to find a trailing space.
                        endIndex++;
                        // No space before the end, so the remainder becomes the last line and the
                        // outer loop stops too.
                        if (endIndex == description.length())
                        {
                           finished = true;
                           done = true;
                        }
                     }
                  }

                  // add the next line of the description
                  temp = description.substring( startIndex, endIndex );
                  temp = temp.trim();
                  log( "     " + temp );

                  // reset startIndex to endIndex
                  startIndex = endIndex++;

               }
               else
               {
                  // we see the description length is smaller than 70.  No need to count.
                  temp = description.substring( startIndex );
                  temp = temp.trim();
                  log( "     " + temp );
                  done = true;
               }
            }
         }

      }
      log( "===========================================================================" );
   }

   /**
    * Logs the success message if the condition holds, otherwise logs the error message as a warning.
    *
    * @return True if passed
    * @deprecated please use Verifier's verifyTrue() method instead
    */
   @Deprecated
   public static boolean logAndCompare( boolean f, String successMsg, String errorMsg )
   {
      // Returns f unchanged so callers can use the result in their own checks.
      if (f)
      {
         log( successMsg );
      }
      else
      {
         warning( errorMsg );
      }
      return f;
   }

   @Deprecated
   public static boolean logCompareAndSnapshot( boolean f, String successMsg, String errorMsg )
   {
      if (f)
      {
         log( successMsg );
      }
      else
      {
         fail( errorMsg );
         // On failure it logs at error level and calls takeScreenShot on Globals.browser.
         Globals.browser.takeScreenShot();
      }
      return f;
   }

   /**
    * Returns the base path so we can start looking for tests from there.
    */
   public static String getBasePath()
   {
      // Both candidates are resolved against the working directory and tried in order; the first
      // that exists is returned as a relative path, and IllegalStateException is thrown when
      // neither exists.
      final String possibleRoots[] = { "ServerTests", "enterprise" + File.separatorChar + "ServerTests" };

      for (String possibleRoot : possibleRoots)
      {
         File tryThis = new File( possibleRoot + File.separatorChar );
         if (tryThis.exists())
            return new File( possibleRoot ).toString();
      }

      throw new IllegalStateException( "Could not determined the basepath we are executing in. We need to know in order to find the ServerTests directory." );
   }

   public static Path getServerTestsPath()
   {
      Path path;
      String SERVER_TESTS = "ServerTests";
      String file = new File( "" ).getAbsolutePath();
      // When the working directory lies inside ServerTests, the path is cut after its first
      // occurrence; for example /work/ServerTests/checkin gives /work/ServerTests. Otherwise the
      // base path is made absolute.
      if (file.contains( SERVER_TESTS ))
      {
         int beginIndex = file.indexOf( SERVER_TESTS );
         path = Paths.get( new File( file.substring( 0, beginIndex + SERVER_TESTS.length() ) ).getAbsolutePath() );
      }
      else
      {
         path = Paths.get( new File( getBasePath() ).getAbsolutePath() );
      }
      return path;
   }

   /**
    * Searches the properties folders of checkin, manual, mats, nightly and e2e in that order; the
    * first folder holding the file wins, so a file of the same name in a later folder is never
    * read.
    */
   private static String getPropertyPath( String propertyFileName )
      throws FileNotFoundException
   {

      String basePath = getBasePath();
      File checkin = new File( basePath + File.separator + "checkin" + File.separator + "properties" + File.separator + propertyFileName );
      File manual = new File( basePath + File.separator + "manual" + File.separator + "properties" + File.separator + propertyFileName );
      File mats = new File( basePath + File.separator + "mats" + File.separator + "properties" + File.separator + propertyFileName );
      File nightly = new File( basePath + File.separator + "nightly" + File.separator + "properties" + File.separator + propertyFileName );
      File e2e = new File( basePath + File.separator + "e2e" + File.separator + "properties" + File.separator + propertyFileName );

      String returnValue;

      if (checkin.exists())
      {
         returnValue = checkin.getAbsolutePath();
      }
      else if (manual.exists())
      {
         returnValue = manual.getAbsolutePath();
      }
      else if (mats.exists())
      {
         returnValue = mats.getAbsolutePath();
      }
      else if (nightly.exists())
      {
         returnValue = nightly.getAbsolutePath();
      }
      else if (e2e.exists())
      {
         returnValue = e2e.getAbsolutePath();
      }
      else
      {
         throw new FileNotFoundException( "File not found:  " + propertyFileName );
      }

      // Strips the file name to leave the containing directory, which callers join with the file
      // name again.
      returnValue = returnValue.replace( File.separator + propertyFileName, "" );

      return returnValue;
   }

   /**
    * Like getPropertyValue, but reads from the given full path with no folder search.
    */
   public static String getPropertyValueTemp( String fullPath, String propertyName )
      throws IOException
   {

      Properties prop = new Properties();
      String returnValue = "";

      InputStream input = new FileInputStream( fullPath );

      prop.load( input );

      // Get the property value
      returnValue = prop.getProperty( propertyName );

      return returnValue;

   }

   /**
    * Appends one comma-separated record (type, date, area, found flag, time, browser type) to
    * build/reports/performanceLog.txt under the working directory.
    */
   public static void logPerformance( String performanceType, String specificArea, boolean resultFound, int time )
   {
      DateFormat format = new SimpleDateFormat( "yyy/MM/dd HH:mm:ss" );
      Date date = new Date();
      BufferedWriter out = null;
      // Read before the try, so a failure here reaches the caller instead of being printed.
      String browserType = Globals.browser.getBrowserType();

      try
      {
         String logDirectory = System.getProperty( "user.dir" ) + File.separator + "build" + File.separator + "reports" + File.separator;

         FileWriter fstream = new FileWriter( logDirectory + "performanceLog.txt", true );
         out = new BufferedWriter( fstream );
         out.write( performanceType + "," + date.toString() + "," + specificArea + "," + resultFound + "," + time + "," + browserType );
         out.newLine();
         out.close();
      }
      catch (IOException e)
      {
         // Write errors, such as a missing reports folder, are printed to standard error and not
         // thrown.
         System.err.println( "Error: " + e.getMessage() );
      }

   }

   /**
    * Writes a line starting with "---" into the same log, carrying the test name and id, before
    * that test's performance records.
    */
   public static void startPerformance( String testCaseName, String performanceUUID )
   {
      DateFormat format = new SimpleDateFormat( "yyy/MM/dd HH:mm:ss" );
      Date date = new Date();
      BufferedWriter out = null;
      try
      {
         String logDirectory = System.getProperty( "user.dir" ) + File.separator + "build" + File.separator + "reports" + File.separator;

         FileWriter fstream = new FileWriter( logDirectory + "performanceLog.txt", true );
         out = new BufferedWriter( fstream );
         out.write( "---," + date.toString() + "," + testCaseName + "," + performanceUUID );
         out.newLine();
         out.close();
      }
      catch (IOException e)
      {
         System.err.println( "Error: " + e.getMessage() );
      }
   }

   /**
    * Returns true only when the file was changed; a missing file, no occurrence or an IOException
    * gives false. Pattern.LITERAL and quoteReplacement make both strings literal, so regex symbols
    * and $ are not interpreted.
    */
   public static boolean replaceStringInFile( File file, String oldString, String newString )
   {
      try
      {
         // Sanity check
         if (!file.exists())
            return false;

         // Read the file into a string
         String fileString = Resources.toString( file.toURI().toURL(), Charsets.UTF_8 );

         // Literal replacement
         String newFileString = Pattern.compile( oldString, Pattern.LITERAL ).matcher( fileString ).replaceAll( Matcher.quoteReplacement( newString ) );
         // Skips the write when nothing matched, so an unchanged file is left alone.
         if (fileString.equals( newFileString ))
            return false;

         // Write the new string
         PrintWriter pw = new PrintWriter( new FileWriter( file ) );
         // The file was read as UTF-8, but FileWriter writes in the platform default charset.
         pw.print( newFileString );
         pw.close();
         return true;
      }
      catch (IOException e)
      {
         e.printStackTrace();
         return false;
      }
   }
}
