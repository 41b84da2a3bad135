/*
 * Declares an empty public class with no fields, methods or behavior.
 */
package com.pelteria.app.huge80sclock;

public class DataBindingTriggerClass { }
