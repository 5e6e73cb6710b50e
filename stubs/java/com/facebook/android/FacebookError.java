// Stand-in for the Facebook Android SDK's FacebookError, which the screens catch around Graph answers.
package com.facebook.android;

public class FacebookError extends RuntimeException {
}
