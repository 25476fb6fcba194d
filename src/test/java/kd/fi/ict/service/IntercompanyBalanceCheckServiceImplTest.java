/*
 * Runs the automatic check and both row queries for organization 2 against the in-memory balance
 * data that DB loads, comparing the result text and the row counts.
 */
package kd.fi.ict.service;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

import kd.bos.dataentity.entity.DynamicObject;

public class IntercompanyBalanceCheckServiceImplTest {

    private final IntercompanyBalanceCheckService service = new IntercompanyBalanceCheckServiceImpl();

    private final List<String> accounts = Arrays.asList("1122", "2202");

    @Test
    public void checkAndQuery() {
        DynamicObject period = new DynamicObject();
        period.set("id", 202612);
        // Rows come back ordered by opp, with the column names upper-cased by H2.
        assertEquals("[{OPP=1, DIFF=20.00}, {OPP=3, DIFF=9.00}]",
                service.checkAuto(2, 1, period, 1, accounts, Arrays.asList()).toString());
        assertEquals(3, service.queryBalanceDetailAuto(2, 1, period, 1, accounts).size());
        // Counts only the rows owned by organizations 1 and 3.
        assertEquals(3, service.querySelfBalance(new Long[] {1L, 3L}, 1, period, 1, accounts).size());
    }
}
