/*
 * Declares an empty public class named Crash that has no fields, constructors or methods.
 */
package com.brivania.sherlock.core.investigation;

public class Crash {
}
