package kd.bos.db;

import java.util.List;
import java.util.Map;

import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.jdbc.datasource.DriverManagerDataSource;

/**
 * 平台数据库的替身：装入 stubs/ict_balance.sql 的 H2 内存库。
 */
public class DB {

    public static List<Map<String, Object>> query(String sql, Object... params) {
        return new JdbcTemplate(new DriverManagerDataSource("jdbc:h2:mem:;INIT=RUNSCRIPT FROM 'stubs/ict_balance.sql'"))
                .queryForList(sql, params);
    }
}
