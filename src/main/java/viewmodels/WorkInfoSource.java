package viewmodels;

import androidx.lifecycle.r_2;
import androidx.lifecycle.u_2;

import java.util.ArrayList;
import java.util.List;

import config.ConfigEntry;
import t4.m_2;
import u4.a0_2;

/** The work manager as the list screens follow it: a tag's work states read as ConfigEntry rows. */
public final class WorkInfoSource {
    public final a0_2 manager;

    public WorkInfoSource(a0_2 manager) {
        this.manager = manager;
    }

    /** The states of the work tagged tag, newest first. */
    public r_2<List<ConfigEntry>> getWorkInfo(String tag) {
        final r_2<List<ConfigEntry>> entries = new r_2<>();
        entries.k(manager.getWorkInfo(tag), new u_2<List<m_2>>() {
            @Override
            public void f(List<m_2> infos) {
                List<ConfigEntry> rows = new ArrayList<>();
                if (infos != null) {
                    for (m_2 info : infos) {
                        rows.add(new ConfigEntry(info));
                    }
                }
                entries.j(rows);
            }
        });
        return entries;
    }
}
