/*
 * Checked exception that Cache.get throws when it holds no value.
 */
package no.dravanor.loyaltyapp.components.networking2;

public class CacheMissException extends Exception {}
