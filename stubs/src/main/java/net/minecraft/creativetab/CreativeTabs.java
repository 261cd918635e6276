// Stand-in for Minecraft 1.12.2's net.minecraft.creativetab.CreativeTabs: not the real class (concrete here, no tab
// list); only what the project and the stand-ins call.
package net.minecraft.creativetab;

public class CreativeTabs {

    private final String field_78034_o;

    public CreativeTabs(String label) { this.field_78034_o = label; }

    /** getTabLabel */
    public String func_78013_b() { return field_78034_o; }
}
