/*
 * An interface with no methods, passed as the listener argument of THPAgent.installOrUpdateTA.
 */
package com.talnobex.components.thpagent.listener;

public interface InstallTAListener {
}
