package com.hp.tpd.test.helpers;

import java.util.ArrayList;
import java.util.List;

/**
 * A CLIResult stores the output from a command line command.
 * 
 */
public class CLIResult {
	/** These variables hold the output of the command line call */
	private String result;
	/**
	 * One entry per line of the command output, in output order; row indexes used by the getters
	 * below are positions in this list.
	 */
	private ArrayList<Row> rows = new ArrayList<>();
	private int exitStatus;

	CLIResult(final String result, final int exitStatus) {
		/** Store the output, and rowify it */
		this.result = result.trim();
		// split drops trailing empty parts, so output of only newlines gives none; one empty row
		// is kept then, so rows is never empty and getLastRow cannot fail on an empty list.
		String[] split = result.split("\n");
		if (split.length == 0) {
			split = new String[] { "" };
		}
		for (String s : split) {
			// Each line is trimmed, so a trailing "\r" from CRLF output is dropped before any
			// matching.
			rows.add(new Row(s.trim()));
		}

		/** Store the exit status */
		this.exitStatus = exitStatus;
	}

	/**
	 * <p>
	 * This geneirc function will use the given arguments to find the rows that
	 * match those arguments
	 * </p>
	 *
	 * @param ignoreCase
	 *            Should we ignore the case of the strings
	 * @param args
	 *            The arguments to search for in the rows
	 * @return The list of row numbers that match these arguments
	 */
	public ArrayList<Integer> getRowNumbersThatContain(boolean ignoreCase, String... args) {
		/** This will hold our return value */
		ArrayList<Integer> rtn = new ArrayList<>();

		/** Get all of the rows */
		ArrayList<Row> allRows = this.getAllRows();

		/** Interate over each row and find which rows match */
		for (int i = 0; i < allRows.size(); i++) {
			/** Get the current row */
			Row row = allRows.get(i);

			/** Get the string value of the row */
			String cmp = row.toString();

			/** If the ignorecase is true make the row lowercase */
			if (ignoreCase) {
				cmp = cmp.toLowerCase();
			}

			/** Whether all of the given args are found */
			boolean allFound = true;

			/** Now search each of the args in the string */
			for (String arg : args) {
				/** If ignorecase is true we need to make arg lower case as well. */
				if (ignoreCase) {
					// Only the loop variable is lowered; the caller's args array is left
					// unchanged.
					arg = arg.toLowerCase();
				}

				/** We do not have to check again if allFound is already false */
				if (allFound) {
					/** If the row doesnt contain this arg, then all found is now false. */
					if (!cmp.contains(arg)) {
						allFound = false;
					}
				}
			}

			/** If all the args were found then add the row to the return value */
			if (allFound) {
				// The index is a position in getAllRows, usable with getRow and getRows.
				rtn.add(i);
			}
		}

		/** Return the numbers that match the given args */
		return rtn;
	}

	/**
	 * Gets the rows from the nth row up to, but not including, the last row
	 */
	public List<Row> getRowsStartingAt(int nth) {
		ArrayList<Row> allRows = this.getAllRows();
		// The last row is excluded. For five rows and nth = 1 this gives rows 1 to 3. nth equal to
		// the last index gives an empty list, and a larger nth throws. The list is a view backed
		// by rows, not a copy.
		return allRows.subList(nth, allRows.size() - 1);
	}

	/**
	 * <p>
	 * This generic function will find the first row that has all of the given
	 * args in it.
	 * </p>
	 *
	 * @param ignoreCase
	 *            Should we ignore the case of the strings
	 * @param args
	 *            These are the arguments to search for in the rows
	 * @return The first matching row; an exception is thrown if none matches
	 */
	public Row getFirstRowThatContains(boolean ignoreCase, String... args) {
		return getNthRowThatcontains(ignoreCase, 0, args);
	}

	/**
	 * <p>
	 * This generic function will find the nth row (zero based) that has all of
	 * the given args in it.
	 * </p>
	 *
	 * @param ignoreCase
	 *            Should we ignore the case of the strings
	 * @param i
	 *            The index among the matching rows
	 * @param args
	 *            These are the arguments to search for in the rows
	 * @return The matching row; an exception is thrown if there are not enough
	 *         matching rows
	 */
	public Row getNthRowThatcontains(boolean ignoreCase, int i, String... args) {
		// Throws IndexOutOfBoundsException when fewer than i + 1 rows match.
		return getRowsThatContain(ignoreCase, args).get(i);
	}

	/**
	 * The internal list itself is returned, so changes made by a caller alter this result.
	 */
	public ArrayList<Row> getAllRows() {
		return rows;
	}

	/**
	 * a is inclusive and b is exclusive, so (2, 4) returns rows 2 and 3. The copy keeps later
	 * changes to rows out of the result.
	 */
	public ArrayList<Row> getRowsBetween(int a, int b) {
		/**
		 * We create a new array list or else the subList will carry over links
		 * for later additions
		 */
		ArrayList<Row> sub = new ArrayList<>();

		/** Now add in the values between a and b */
		sub.addAll(rows.subList(a, b));

		/** Return the sub list */
		return sub;
	}

	/**
	 * Gets the rows with the given index
	 *
	 * @param nth
	 *            The indexes of the rows you want
	 * @return A list of the rows at the given indexes
	 */
	public ArrayList<Row> getRows(int... nth) {
		/** Create an arraylist to house each row */
		ArrayList<Row> rtn = new ArrayList<>();

		/** Iterate over each and add each to the list */
		for (int i : nth) {
			// Indexes may repeat or come in any order; each one adds its row again, in the order
			// given.
			rtn.add(rows.get(i));
		}

		/** Return the arraylist of rows */
		return rtn;
	}

	/**
	 * Gets the last row from the cli output
	 */
	public Row getLastRow() {
		return rows.get(rows.size() - 1);
	}

	/**
	 * Gets the nth row from the cli output
	 *
	 * @param nth
	 *            The row number to get
	 * @return A row object representing the nth row from the command line
	 */
	public Row getRow(int nth) {
		return rows.get(nth);
	}

	/**
	 * Gets all rows where each arg appears
	 * 
	 * @param args
	 *            The args to search the rows for
	 * @return An arraylist of all rows that have all of the given args
	 */
	public ArrayList<Row> getRowsThatContain(String... args) {
		// This overload matches case-sensitively.
		return getRowsThatContain(false, args);
	}

	/**
	 * Gets all rows where each arg appears
	 *
	 * @param args
	 *            The args to search the rows for
	 * @return An arraylist of all rows that have all of the given args
	 */
	public ArrayList<Row> getRowsThatContain(boolean ignoreCase, String... args) {
		/** This will contain the rows to return */
		ArrayList<Row> rtn = new ArrayList<>();

		/** Now loop through each row and make sure each arg is in it */
		for (Row row : rows) {
			/** To start off everything has been found */
			boolean containsAll = true;

			/** Now find each of the given args */
			for (String arg : args) {
				/** If ignore case is true then lowercase both the string and arg */
				if (ignoreCase) {
					/** If the ignorecase does not contain the string then we fail */
					if (!row.toString().toLowerCase().contains(arg.toLowerCase())) {
						/** Mark the containsall as false */
						containsAll = false;
					}
				} else {
					/** If ignorecase is false we can check containment directly */
					if (!row.toString().contains(arg)) {
						/** Mark the containsall as false */
						containsAll = false;
					}
				}
			}

			/** If all of the items were found in the row add the row */
			if (containsAll) {
				// With no args the inner loop never runs, so every row is added.
				rtn.add(row);
			}
		}

		/** Return the rows */
		return rtn;
	}

	/**
	 * Converts a List to a list of strings
	 * 
	 * @param rows
	 *            The rows to convert
	 * @return A list of the row values for each row
	 */
	public static ArrayList<String> toStrings(List<Row> rows) {
		/** Create an array list for all of the rows */
		ArrayList<String> s = new ArrayList<>(rows.size() + 10);

		/** Now translate each of the rows */
		for (Row row : rows) {
			s.add(row.toString());
		}

		/** Return the array list */
		return s;
	}

	/**
	 * The to string function is overridden to return the String of the
	 * CLIResult
	 * 
	 * @return The full return string of the CLI command
	 */
	@Override
	public String toString() {
		return result;
	}

	/**
	 * A method to get the exit status of the command
	 * 
	 * @return The exit status of the command
	 */
	public int getExitStatus() {
		return exitStatus;
	}
}
