// Stand-in for the controller library's job handle: the stand-in agent needs no job state.
package com.infortrend.raidclass.job;

public class job {
}
