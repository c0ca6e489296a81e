/*
 * Wraps one line of text and reads it as whitespace-separated words, converting chosen words to
 * numbers. Each accessor re-splits the trimmed line, and indexes are zero-based positions among
 * the words. For "  12 abc 3.5 ", getLong(0) is 12, getWord(1) is abc and getDouble(2) is 3.5.
 */
package com.hp.tpd.test.helpers;

import java.util.ArrayList;

public class Row {

	
	String row; // words separated by whitespace
	
        
        /**
         * A null row fails here with NullPointerException.
         */
        public Row(String row){
        	this.row = row.trim();
            
        }
        
        public String toString(){
        	return row;
        }
	
        /**
         * An index past the last word throws IndexOutOfBoundsException; a non-numeric word in any
         * numeric getter throws NumberFormatException.
         */
        public Long getLong(int i){
        	return Long.parseLong(getWord(i));
        }
        
        public int getInt(int i){
        	return Integer.parseInt(getWord(i));
        }
        
	public Double getDouble(int i){
		return Double.parseDouble(getWord(i));
    }
        
        public String getWord(int i){
        	return getWords().get(i);
        
        }
        
        
        public ArrayList<Long> getLongs(int...nth){
        	
        	ArrayList<Long>   rtn = new ArrayList<Long>();
        	
        	ArrayList<String> words = getWords();
        	for(int i: nth){
        		rtn.add(Long.parseLong(words.get(i)));
        	}
        	return rtn;
        	
        }
        
        public ArrayList<Double> getDoubles(int...nth){
        	
        	ArrayList<Double>   rtn = new ArrayList<Double>();
        	ArrayList<String>   words = getWords();
        	for(int i: nth){
        		rtn.add(Double.parseDouble(words.get(i)));
        	}
        	return rtn;
        	
        }
        
        public ArrayList<String> getWords(int...nth){
        	ArrayList<String> rtn = new ArrayList<String>();
         	ArrayList<String>  words = getWords();
        	
            for(int i: nth){
            	rtn.add(words.get(i));
            }
            return rtn;
        }
       
        public ArrayList<String> getWords(){
           	
        	ArrayList<String> rtn = new ArrayList<String>();
        	
            // Splitting on runs of whitespace keeps repeated spaces from making empty words. An
            // empty row still yields one empty word, so getLongs() on it throws
            // NumberFormatException.
            String[] split = row.trim().split("\\s+");
            for(String s: split){
            	rtn.add(s);
            }
           	return rtn;
            
        }
        
        public ArrayList<Long> getLongs(){
        	ArrayList<Long>  rtn =new ArrayList<Long>();
        
        	ArrayList<String> words = getWords();
        	
        	for(String word: words){
        		rtn.add(Long.parseLong(word));
        	}
   	
        	return rtn;
        }
        
}
