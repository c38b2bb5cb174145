/*
 * Stand-in for the ad service's request: the stand-in banner asks nothing of it.
 */
package com.google.ads;

public class AdRequest {
}
