/*
 * Holds two shared mutable Boolean ad flags, both initially false.
 */
package org.elrevo.configs;

public class Config {
    public static Boolean showPersonalizedAds = false;
    public static Boolean readyForAds = false;

}
