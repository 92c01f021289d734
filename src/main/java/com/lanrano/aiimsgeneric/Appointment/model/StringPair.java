package com.lanrano.aiimsgeneric.Appointment.model;

/**
 * Immutable key/value pair of strings; either may be null, since the constructor does not check.
 */
public final class StringPair {
    public final String key;
    public final String value; 
    
    /**
	 * Constructor for StringPair
	 * @param key	pass the key of StringPair
	 * @param value	pass the value of StringPair 
	 */

  
    public StringPair(String key, String value) {
      this.key = key;
      this.value = value;
    }
}
