/*
 * Declares an empty class with no declared members.
 */
package com.gardetra.auscashier;

public class AppHolder {

}
