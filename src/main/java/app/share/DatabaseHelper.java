package app.share;

import java.io.File;

import org.mapdb.DB;
import org.mapdb.DBMaker;

import lib.store.BookmarkMap;

/**
 * 数据库助手类，用于管理应用数据库连接和操作
 */
public class DatabaseHelper {
    public DB database; // 数据库实例
    public String dbPath = ""; // 数据库路径

    /**
     * 构造函数，初始化数据库目录
     * @param folderPath 数据库文件夹路径
     */
    public DatabaseHelper(String folderPath) {
        // 设置数据库文件路径
        dbPath = folderPath + File.separator + "db_3";
        // 确保目录存在
        File folder = new File(folderPath);
        // mkdir creates only the last directory level, so the parent must already exist. Its
        // result is not checked, and opening simply fails silently afterwards.
        if (!folder.exists()) {
            folder.mkdir(); // 创建目录
        }
        // 打开数据库
        openDatabase();
    }

    /**
     * 提交并关闭数据库连接
     */
    public void closeDatabase() {
        // Commit and close use separate try blocks, so close runs even if commit throws.
        if (database != null && !database.isClosed()) {
            try {
                database.commit(); // 提交
            } catch (Throwable ignored) {
                // 忽略所有异常
            }
            try {
                database.close(); // 关闭数据库
            } catch (Throwable ignored) {
                // 忽略所有异常
            }
        }
    }

    /**
     * 提交更改
     */
    public void commitTransaction() {
        if (database != null && !database.isClosed()) {
            try {
                database.commit(); // 提交
            } catch (Throwable ignored) {
                // 忽略所有异常
            }
        }
    }

    /**
     * 按名称获取数据库中的对象，失败时重新打开数据库后重试一次
     * @param sql 对象名称
     * @return 获取到的对象，失败时为null
     */
    public BookmarkMap<String, String> compileStatement(String sql) {
        BookmarkMap<String, String> statement = null;
        if (database != null && !database.isClosed()) {
            try {
                statement = new BookmarkMap<>(database.<String, String>getHashMap(sql));
            } catch (RuntimeException e) {
                e.printStackTrace();
                // 尝试重新打开数据库并再次获取
                closeDatabase();
                openDatabase();
                try {
                    // If reopening failed, database keeps its previous, now closed, value and no
                    // retry is made. The method returns null if both attempts fail or the database
                    // is closed.
                    if (!isClosed()) {
                        statement = new BookmarkMap<>(database.<String, String>getHashMap(sql));
                    }
                } catch (RuntimeException e1) {
                    e1.printStackTrace();
                }
            }
        }
        return statement;
    }

    /**
     * 打开数据库连接
     */
    public final void openDatabase() {
        // Failures on both attempts are swallowed, so callers must check isClosed().
        try {
            // 创建数据库连接
            database = DBMaker.newFileDB(new File(dbPath))
                    .closeOnJvmShutdown()
                    .transactionDisable()
                    .cacheSoftRefEnable()
                    .mmapFileEnableIfSupported()
                    .make();
        } catch (Throwable e) {
            try {
                // 失败后重试一次
                database = DBMaker.newFileDB(new File(dbPath))
                        .closeOnJvmShutdown()
                        .transactionDisable()
                        .cacheSoftRefEnable()
                        .mmapFileEnableIfSupported()
                        .make();
            } catch (Throwable ignored) {
                // 忽略所有异常
            }
        }
    }

    /**
     * 检查数据库是否已关闭
     * @return true如果数据库已关闭或为空
     */
    public boolean isClosed() {
        return database == null || database.isClosed();
    }
}
