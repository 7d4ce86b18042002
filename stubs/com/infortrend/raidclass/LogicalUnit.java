// Stand-in for the controller library's logical unit: a type code and a name.
package com.infortrend.raidclass;

public class LogicalUnit {

  int typeCode;
  String name;

  public LogicalUnit(int typeCode, String name) {
    this.typeCode = typeCode;
    this.name = name;
  }

  public int getTypeCode() {
    return typeCode;
  }

  // The stand-in's units hold no member devices, so there is nothing to release.
  public void removeAllDevices() {
  }

  public String toString() {
    return name;
  }
}
