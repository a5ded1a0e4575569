/*
 * Declares an empty class with no fields, methods or behavior.
 */
package com.symeto.ufoshooter.integrations;

public class HeyZapWrapper {
}
