/*
 * Empty type for the object that receives department row clicks.
 */
package com.lanrano.aiimsgeneric.eVisit;

public interface DeptUnitHost {

}
