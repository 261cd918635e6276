/*
 * Three-valued flag whose constants each test a plain boolean; NONE matches neither value.
 */
package org.zalvetro.pixeltrade.common.trade;

public enum TristateBoolean {
    TRUE {
        @Override
        public boolean equalsTo(boolean val) {
            return val;
        }
    }, FALSE {
        @Override
        public boolean equalsTo(boolean val) {
            return !val;
        }
    }, NONE {
        @Override
        public boolean equalsTo(boolean val) {
            return false;
        }
    };

    /**
     * Every constant overrides this, so callers can test any boolean without first checking for
     * NONE.
     */
    public abstract boolean equalsTo(boolean val);
}
