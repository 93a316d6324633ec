package com.beltevio.lib_step;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.beltevio.lib_step.util.StepPrefs;
import com.ralrobex.start.StepSensor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StepServiceTest {

    @Test
    public void sensorStepsRaiseTodaysCountAndANewDayStartsFromZero() throws Exception {
        StepSensor sensor = new StepSensor();
        IStep steps = sensor.startService();

        sensor.walkTo(5000); // first reading after install: the count starts from the app's welcome steps
        int start = steps.getStepValues()[0];
        assertTrue("start " + start, start >= 1500 && start < 2500);
        // After the first reading, sensor increases count one for one: 5000 to 5120 adds 120.
        sensor.walkTo(5120);
        assertEquals(start + 120, steps.getStepValues()[0]);
        sensor.stopService();

        // the service comes back after midnight: the sensor total is unchanged, yesterday's count is gone
        StepPrefs.setStepToday(RuntimeEnvironment.getApplication(), "2000-01-01");
        steps = sensor.startService();
        sensor.walkTo(5120);
        // The first reading of the new day is its baseline, so the count is 0. Then 5150 gives 30.
        assertEquals(0, steps.getStepValues()[0]);
        sensor.walkTo(5150);
        assertEquals(30, steps.getStepValues()[0]);
    }
}
