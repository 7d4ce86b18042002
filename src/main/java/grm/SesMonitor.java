package grm;

import com.infortrend.raidclass.Agent;
import com.infortrend.raidclass.Device;
import com.infortrend.raidclass.job.job;

/**
 * Polls the device every five seconds and rebuilds the navigation tree when the number of SES
 * devices changes.
 */
public class SesMonitor implements Runnable {

	Agent  agent = null;
	Device  device = null;
	GrmFrame grmFrame = null;
	/**
	 * Starts at 0, so the first poll refreshes the views only if at least one SES device is found.
	 */
	int sesCount = 0;

//**********************************************************************
public SesMonitor(Device device, GrmFrame grmFrame) {
			super();
			this.device = device;
			agent = device.agent;
			this.grmFrame = grmFrame;
			}
//**********************************************************************
public void run() {
	try {
		while(true) {
			// An interrupt during the sleep ends the thread without output.
			Thread.sleep(5000);	// 5 seconds
			//*****************************************
			// Clear the old logical device structures
			//*****************************************
			// A failed fetch in the last poll leaves the pool null: then there is nothing to clear.
			for(int i=0; device.logicalUnitPool != null && i<device.logicalUnitPool.length; i++) {
				if(device.logicalUnitPool[i] != null) {
					device.logicalUnitPool[i].removeAllDevices();
					device.logicalUnitPool[i] = null;
				}
			}
			// Until createSafteObject runs, logicalUnitPool is null for any other reader.
			device.logicalUnitPool = null;

			//************************************
			// Get the new logical device structures
			//************************************
			try {
				agent.getAllSafteDevices(new job(), device, device.getMyRawData());
				device.createSafteObject();

			//------------------------------------------------------------------
			// If any SES device become unreachable, the device pool is changed.
			//------------------------------------------------------------------
				int currentCount = 0;
				// Every pool entry is dereferenced, so each one must be non-null after
				// createSafteObject.
				for (int i = 0; i < device.logicalUnitPool.length; i++) {
					// type code 4 denotes an SES device
					if( device.logicalUnitPool[i].getTypeCode()==4 ) {
						++currentCount;
					}
				}
				if( sesCount != currentCount ){
					System.out.println("ses update");
					sesCount = currentCount;
					// The views are rebuilt on the event thread; this thread waits, so the pool
					// is not cleared under them.
					javax.swing.SwingUtilities.invokeAndWait(new Runnable() {
						public void run() {
							GrmFrame.rv.initNavigateTree();
							// Only the first non-null view of pv to pv4 is refreshed.
							if(GrmFrame.pv != null)
								GrmFrame.pv.initJBodView();
							else if(GrmFrame.pv1 != null)
								GrmFrame.pv1.initJBodView();
							else if(GrmFrame.pv2 != null)
								GrmFrame.pv2.initJBodView();
							else if(GrmFrame.pv3 != null)
								GrmFrame.pv3.initJBodView();
							else if(GrmFrame.pv4 != null)
								GrmFrame.pv4.initJBodView();
						}
					});
				}
			} catch(Exception ex) {	ex.printStackTrace(); }

		}	//while
	} catch(InterruptedException ex) {	}
}
}	//class
