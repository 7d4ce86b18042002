// Stand-in for the controller library's agent: instead of a RAID controller it reads a device
// file, one unit a line, its type code then its name (for example "4 Enclosure A").
package com.infortrend.raidclass;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

import com.infortrend.raidclass.job.job;

public class Agent {

  String path;

  public Agent(String path) {
    this.path = path;
  }

  // The file is read anew on every call, so an edit shows at the next poll.
  public void getAllSafteDevices(job j, Device device, List<String> rawData) throws IOException {
    rawData.clear();
    for (String line : Files.readAllLines(Paths.get(path))) {
      if (line.trim().length() > 0)
        rawData.add(line.trim());
    }
  }
}
