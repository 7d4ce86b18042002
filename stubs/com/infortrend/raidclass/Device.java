// Stand-in for the controller library's device: holds the raw data its agent reads and the pool
// of logical units built from it.
package com.infortrend.raidclass;

import java.util.ArrayList;
import java.util.List;

public class Device {

  public Agent agent;
  public LogicalUnit[] logicalUnitPool;
  List<String> rawData = new ArrayList<String>();

  public Device(Agent agent) {
    this.agent = agent;
  }

  public List<String> getMyRawData() {
    return rawData;
  }

  // One unit a raw line: "type-code name".
  public void createSafteObject() {
    LogicalUnit[] pool = new LogicalUnit[rawData.size()];
    for (int i = 0; i < pool.length; i++) {
      String[] part = rawData.get(i).split("\\s+", 2);
      pool[i] = new LogicalUnit(Integer.parseInt(part[0]), part.length > 1 ? part[1] : "");
    }
    logicalUnitPool = pool;
  }
}
