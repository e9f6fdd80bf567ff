// Stand-in for the AdColony SDK's exception (unchecked).
package com.jirbo.adcolony;

public class AdColonyException extends RuntimeException {
}
