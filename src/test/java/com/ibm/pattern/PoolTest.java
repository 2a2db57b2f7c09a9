/*
 * Checks the growth and cap rules of AbstractPool through a subclass that numbers each object it
 * makes. It also checks that RecycleFactory cleans a returned object and puts it at the end of its
 * pool.
 */
package com.ibm.pattern;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The object pool and the recycle factory built on it. */
public class PoolTest {

    /** A pool that counts the objects it creates. */
    private static class CountingPool extends AbstractPool {
        int created;

        protected Object createObject() {
            // Pre-increment makes the first object 1, so a value got from the pool tells which
            // creation it was.
            return Integer.valueOf(++created);
        }
    }

    @Test
    public void growsToPreferredSizeAtOrBelowMinimum() {
        CountingPool pool = new CountingPool();
        // From empty, the pool makes 20 objects and hands out the first, leaving 19. Draining down
        // to 10 makes none. The get at size 10 makes 10 more, 30 in all, leaving 19 again.
        assertEquals(1, pool.get());
        assertEquals(20, pool.created);
        assertEquals(19, pool.getSize());
        while (pool.getSize() > 10) {
            pool.get();
        }
        assertEquals(20, pool.created);
        pool.get();
        assertEquals(30, pool.created);
        assertEquals(19, pool.getSize());
    }

    @Test
    public void putRefusesNullAndKeepsNoMoreThanMaximum() {
        CountingPool pool = new CountingPool();
        pool.put(null);
        assertEquals(0, pool.getSize());
        for (int i = 0; i < 150; i++) {
            pool.put("object " + i);
        }
        // Of 150 puts, only the first 100 are kept.
        assertEquals(100, pool.getSize());
    }

    /** A recyclable that knows whether it was cleaned. */
    private static class Thing implements Recyclable {
        boolean cleaned;

        public void recycle() { }

        public void clean() { cleaned = true; }
    }

    @Test
    public void returnedObjectIsCleanedAndPooled() {
        RecycleFactory factory = new RecycleFactory() {
            protected Recyclable createRecyclable() {
                return new Thing();
            }
        };
        Thing thing = (Thing) factory.takeRecyclable();
        AbstractPool pool = (AbstractPool) factory.getPool();
        long size = pool.getSize();

        factory.returnRecyclable(thing);

        assertTrue(thing.cleaned);
        assertEquals(size + 1, pool.getSize());
        // The put appends, so the returned object is last in the pool's list.
        assertSame(thing, pool.getList().get(pool.getList().size() - 1));
    }
}
