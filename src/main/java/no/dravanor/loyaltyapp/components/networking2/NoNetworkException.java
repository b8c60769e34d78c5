/*
 * Error a repository stream emits when the checker reports no reachable source.
 */
package no.dravanor.loyaltyapp.components.networking2;

public class NoNetworkException extends Exception {}
