// Stand-in for the maker's lock library (a device, not served): see README "Stand-ins".
package com.torrovio.smartaccesscontrol.base;

/** The lock vendor that reports a status. */
public enum UnlockType {
    AJB, ANJIA, LEELEN
}
