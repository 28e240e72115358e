/*
 * Appends the ore-mining and void-mining panels, in that order, to SkillSettingsScreen's shared
 * panel list; each init() call adds fresh copies again.
 */
package com.calvafen.skill.common.init;

import com.calvafen.skill.client.screen.panels.OreMiningPanel;
import com.calvafen.skill.client.screen.panels.VoidMiningPanel;
import com.calvafen.skillcore.client.screen.skillconfig.SkillSettingsScreen;

public class PanelInit {
    public static void init() {
        // 添加技能面板
        SkillSettingsScreen.REGISTERED_PANELS.add(new OreMiningPanel());
        SkillSettingsScreen.REGISTERED_PANELS.add(new VoidMiningPanel());
    }
}
