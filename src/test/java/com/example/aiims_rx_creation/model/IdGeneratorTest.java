/*
 * Checks ids of prefix/number form: the first is the start value, 10, and each next one adds the
 * step, 5, giving 7/10 then 7/15. Without a prefix only the number is shown. getId before any id
 * is generated throws IllegalStateException.
 */
package com.example.aiims_rx_creation.model;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class IdGeneratorTest {

    @Test
    public void idsStartAtStartAndAdvanceByStepBehindThePrefix() {
        IdGenerator generator = new IdGenerator(7, 10, 5);
        generator.generateNewId2();
        assertEquals("7/10", generator.getId());
        generator.generateNewId2();
        assertEquals("7/15", generator.getId());

        IdGenerator plain = new IdGenerator(1, 1);
        plain.generateNewId2();
        assertEquals("1", plain.getId());
    }

    @Test(expected = IllegalStateException.class)
    public void noIdBeforeTheFirstIsMade() {
        new IdGenerator(10, 5).getId();
    }
}
