/*
 * Declares an empty class with no fields, methods or behaviour.
 */
package com.velrira;

public class DataBindingTriggerClass
{
}
