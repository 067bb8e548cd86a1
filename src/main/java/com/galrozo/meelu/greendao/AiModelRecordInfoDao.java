/*
 * Maps AiModelRecordInfo objects to rows of the AI_MODEL_RECORD_INFO SQLite table and back, for
 * greenDAO's AbstractDao base class, keyed by the entity's own string id. createTable and
 * dropTable manage the schema. The two bindValues overloads copy the entity's 25 fields into
 * statement parameters 1 to 25, and readKey and the two readEntity methods read them back from a
 * cursor starting at a given column offset. The CREATE TABLE column order, the Properties
 * ordinals, the bind indices (ordinal plus one) and the cursor offsets (ordinal) must all agree,
 * so a new field has to be added to each of them in the same position.
 */
package com.galrozo.meelu.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.galrozo.meelu.entity.AiModelRecordInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "AI_MODEL_RECORD_INFO".
*/
public class AiModelRecordInfoDao extends AbstractDao<AiModelRecordInfo, String> {

    /**
     * Must equal the table name spelled out in the createTable and dropTable SQL, which do not
     * read this constant.
     */
    public static final String TABLENAME = "AI_MODEL_RECORD_INFO";

    /**
     * Properties of entity AiModelRecordInfo, referencing their column names.
    */
    public static class Properties {
        /**
         * Each Property gives ordinal, Java type, field name, primary-key flag and column name;
         * the ordinal is the column's offset from the entity's first cursor column and one less
         * than its bind index, so Id is read at offset 0 and bound at 1. Only Id carries the
         * primary-key flag.
         */
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property Prompt = new Property(1, String.class, "prompt", false, "PROMPT");
        public final static Property NegativePrompt = new Property(2, String.class, "negativePrompt", false, "NEGATIVE_PROMPT");
        /**
         * Seed through Height and the two boolean flags below are Java primitives whose columns
         * are declared NOT NULL, while every String property maps to a nullable TEXT column.
         */
        public final static Property Seed = new Property(3, int.class, "seed", false, "SEED");
        public final static Property Step = new Property(4, int.class, "step", false, "STEP");
        public final static Property GuidanceScale = new Property(5, float.class, "guidanceScale", false, "GUIDANCE_SCALE");
        public final static Property Strength = new Property(6, int.class, "strength", false, "STRENGTH");
        public final static Property Width = new Property(7, int.class, "width", false, "WIDTH");
        public final static Property Height = new Property(8, int.class, "height", false, "HEIGHT");
        public final static Property GroupId = new Property(9, String.class, "groupId", false, "GROUP_ID");
        public final static Property ReferenceImageUrl = new Property(10, String.class, "referenceImageUrl", false, "REFERENCE_IMAGE_URL");
        public final static Property Model = new Property(11, String.class, "model", false, "MODEL");
        public final static Property ControlNetModel = new Property(12, String.class, "controlNetModel", false, "CONTROL_NET_MODEL");
        public final static Property BundleId = new Property(13, String.class, "bundleId", false, "BUNDLE_ID");
        public final static Property Sampler = new Property(14, String.class, "sampler", false, "SAMPLER");
        public final static Property Vae = new Property(15, String.class, "vae", false, "VAE");
        public final static Property ControlNetControlMode = new Property(16, String.class, "controlNetControlMode", false, "CONTROL_NET_CONTROL_MODE");
        public final static Property PixelPerfect = new Property(17, String.class, "pixelPerfect", false, "PIXEL_PERFECT");
        public final static Property PreprocessorParams = new Property(18, String.class, "preprocessorParams", false, "PREPROCESSOR_PARAMS");
        public final static Property FinishImageUrl = new Property(19, String.class, "finishImageUrl", false, "FINISH_IMAGE_URL");
        public final static Property UpscaleImageUrl = new Property(20, String.class, "upscaleImageUrl", false, "UPSCALE_IMAGE_URL");
        public final static Property Status = new Property(21, String.class, "status", false, "STATUS");
        public final static Property TaskId = new Property(22, String.class, "taskId", false, "TASK_ID");
        /**
         * Booleans have no SQL type of their own here; they are stored in INTEGER columns as 1 or
         * 0.
         */
        public final static Property Unlock4k = new Property(23, boolean.class, "unlock4k", false, "UNLOCK4K");
        public final static Property UnlockDownload = new Property(24, boolean.class, "unlockDownload", false, "UNLOCK_DOWNLOAD");
    }


    /**
     * Constructor without a session; the two-argument form below also hands the DaoSession to the
     * base class.
     */
    public AiModelRecordInfoDao(DaoConfig config) {
        super(config);
    }
    
    public AiModelRecordInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement reads CREATE TABLE IF NOT EXISTS, so running it on a
        // database that already has the table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order here fixes the cursor offsets used by the read methods; int fields become
        // NOT NULL INTEGER, the float guidanceScale becomes NOT NULL REAL and the id is a TEXT
        // primary key.
        db.execSQL("CREATE TABLE " + constraint + "\"AI_MODEL_RECORD_INFO\" (" +
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "\"PROMPT\" TEXT," + // 1: prompt
                "\"NEGATIVE_PROMPT\" TEXT," + // 2: negativePrompt
                "\"SEED\" INTEGER NOT NULL ," + // 3: seed
                "\"STEP\" INTEGER NOT NULL ," + // 4: step
                "\"GUIDANCE_SCALE\" REAL NOT NULL ," + // 5: guidanceScale
                "\"STRENGTH\" INTEGER NOT NULL ," + // 6: strength
                "\"WIDTH\" INTEGER NOT NULL ," + // 7: width
                "\"HEIGHT\" INTEGER NOT NULL ," + // 8: height
                "\"GROUP_ID\" TEXT," + // 9: groupId
                "\"REFERENCE_IMAGE_URL\" TEXT," + // 10: referenceImageUrl
                "\"MODEL\" TEXT," + // 11: model
                "\"CONTROL_NET_MODEL\" TEXT," + // 12: controlNetModel
                "\"BUNDLE_ID\" TEXT," + // 13: bundleId
                "\"SAMPLER\" TEXT," + // 14: sampler
                "\"VAE\" TEXT," + // 15: vae
                "\"CONTROL_NET_CONTROL_MODE\" TEXT," + // 16: controlNetControlMode
                "\"PIXEL_PERFECT\" TEXT," + // 17: pixelPerfect
                "\"PREPROCESSOR_PARAMS\" TEXT," + // 18: preprocessorParams
                "\"FINISH_IMAGE_URL\" TEXT," + // 19: finishImageUrl
                "\"UPSCALE_IMAGE_URL\" TEXT," + // 20: upscaleImageUrl
                "\"STATUS\" TEXT," + // 21: status
                "\"TASK_ID\" TEXT," + // 22: taskId
                "\"UNLOCK4K\" INTEGER NOT NULL ," + // 23: unlock4k
                "\"UNLOCK_DOWNLOAD\" INTEGER NOT NULL );"); // 24: unlockDownload
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist makes execSQL fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"AI_MODEL_RECORD_INFO\"";
        db.execSQL(sql);
    }

    /**
     * Writes the entity into an insert or update statement through greenDAO's DatabaseStatement
     * wrapper; the SQLiteStatement overload below performs the same bindings, so the two must be
     * changed together.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, AiModelRecordInfo entity) {
        // Statements are reused across entities, and a null string is simply not bound; clearing
        // first is what makes such a skipped parameter NULL instead of the previous entity's
        // value.
        stmt.clearBindings();
 
        // A null id leaves parameter 1 NULL, which the NOT NULL primary key rejects on insert.
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String prompt = entity.getPrompt();
        if (prompt != null) {
            stmt.bindString(2, prompt);
        }
 
        String negativePrompt = entity.getNegativePrompt();
        if (negativePrompt != null) {
            stmt.bindString(3, negativePrompt);
        }
        // Primitive fields are bound without null checks, each at its ordinal plus one, e.g. seed
        // with ordinal 3 at index 4 and height with ordinal 8 at index 9.
        stmt.bindLong(4, entity.getSeed());
        stmt.bindLong(5, entity.getStep());
        // The float guidance scale is widened to double for binding and narrowed back with
        // getFloat when read.
        stmt.bindDouble(6, entity.getGuidanceScale());
        stmt.bindLong(7, entity.getStrength());
        stmt.bindLong(8, entity.getWidth());
        stmt.bindLong(9, entity.getHeight());
 
        String groupId = entity.getGroupId();
        if (groupId != null) {
            stmt.bindString(10, groupId);
        }
 
        String referenceImageUrl = entity.getReferenceImageUrl();
        if (referenceImageUrl != null) {
            stmt.bindString(11, referenceImageUrl);
        }
 
        String model = entity.getModel();
        if (model != null) {
            stmt.bindString(12, model);
        }
 
        String controlNetModel = entity.getControlNetModel();
        if (controlNetModel != null) {
            stmt.bindString(13, controlNetModel);
        }
 
        String bundleId = entity.getBundleId();
        if (bundleId != null) {
            stmt.bindString(14, bundleId);
        }
 
        String sampler = entity.getSampler();
        if (sampler != null) {
            stmt.bindString(15, sampler);
        }
 
        String vae = entity.getVae();
        if (vae != null) {
            stmt.bindString(16, vae);
        }
 
        String controlNetControlMode = entity.getControlNetControlMode();
        if (controlNetControlMode != null) {
            stmt.bindString(17, controlNetControlMode);
        }
 
        String pixelPerfect = entity.getPixelPerfect();
        if (pixelPerfect != null) {
            stmt.bindString(18, pixelPerfect);
        }
 
        String preprocessorParams = entity.getPreprocessorParams();
        if (preprocessorParams != null) {
            stmt.bindString(19, preprocessorParams);
        }
 
        String finishImageUrl = entity.getFinishImageUrl();
        if (finishImageUrl != null) {
            stmt.bindString(20, finishImageUrl);
        }
 
        String upscaleImageUrl = entity.getUpscaleImageUrl();
        if (upscaleImageUrl != null) {
            stmt.bindString(21, upscaleImageUrl);
        }
 
        String status = entity.getStatus();
        if (status != null) {
            stmt.bindString(22, status);
        }
 
        String taskId = entity.getTaskId();
        if (taskId != null) {
            stmt.bindString(23, taskId);
        }
        // true binds 1 and false binds 0; the read side turns any non-zero value back into true.
        stmt.bindLong(24, entity.getUnlock4k() ? 1L: 0L);
        stmt.bindLong(25, entity.getUnlockDownload() ? 1L: 0L);
    }

    /**
     * Same field-to-index mapping as the DatabaseStatement overload, but on the raw Android
     * statement.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, AiModelRecordInfo entity) {
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String prompt = entity.getPrompt();
        if (prompt != null) {
            stmt.bindString(2, prompt);
        }
 
        String negativePrompt = entity.getNegativePrompt();
        if (negativePrompt != null) {
            stmt.bindString(3, negativePrompt);
        }
        stmt.bindLong(4, entity.getSeed());
        stmt.bindLong(5, entity.getStep());
        stmt.bindDouble(6, entity.getGuidanceScale());
        stmt.bindLong(7, entity.getStrength());
        stmt.bindLong(8, entity.getWidth());
        stmt.bindLong(9, entity.getHeight());
 
        String groupId = entity.getGroupId();
        if (groupId != null) {
            stmt.bindString(10, groupId);
        }
 
        String referenceImageUrl = entity.getReferenceImageUrl();
        if (referenceImageUrl != null) {
            stmt.bindString(11, referenceImageUrl);
        }
 
        String model = entity.getModel();
        if (model != null) {
            stmt.bindString(12, model);
        }
 
        String controlNetModel = entity.getControlNetModel();
        if (controlNetModel != null) {
            stmt.bindString(13, controlNetModel);
        }
 
        String bundleId = entity.getBundleId();
        if (bundleId != null) {
            stmt.bindString(14, bundleId);
        }
 
        String sampler = entity.getSampler();
        if (sampler != null) {
            stmt.bindString(15, sampler);
        }
 
        String vae = entity.getVae();
        if (vae != null) {
            stmt.bindString(16, vae);
        }
 
        String controlNetControlMode = entity.getControlNetControlMode();
        if (controlNetControlMode != null) {
            stmt.bindString(17, controlNetControlMode);
        }
 
        String pixelPerfect = entity.getPixelPerfect();
        if (pixelPerfect != null) {
            stmt.bindString(18, pixelPerfect);
        }
 
        String preprocessorParams = entity.getPreprocessorParams();
        if (preprocessorParams != null) {
            stmt.bindString(19, preprocessorParams);
        }
 
        String finishImageUrl = entity.getFinishImageUrl();
        if (finishImageUrl != null) {
            stmt.bindString(20, finishImageUrl);
        }
 
        String upscaleImageUrl = entity.getUpscaleImageUrl();
        if (upscaleImageUrl != null) {
            stmt.bindString(21, upscaleImageUrl);
        }
 
        String status = entity.getStatus();
        if (status != null) {
            stmt.bindString(22, status);
        }
 
        String taskId = entity.getTaskId();
        if (taskId != null) {
            stmt.bindString(23, taskId);
        }
        stmt.bindLong(24, entity.getUnlock4k() ? 1L: 0L);
        stmt.bindLong(25, entity.getUnlockDownload() ? 1L: 0L);
    }

    /**
     * Reads only the id at the entity's first column, giving null when that column is NULL.
     */
    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /**
     * Builds a new entity by passing the 25 columns from offset onward to the constructor in
     * column order; with offset 0 the prompt comes from column 1, and with offset 5, as when five
     * other columns precede this entity in a query, from column 6.
     */
    @Override
    public AiModelRecordInfo readEntity(Cursor cursor, int offset) {
        AiModelRecordInfo entity = new AiModelRecordInfo(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // prompt
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // negativePrompt
            cursor.getInt(offset + 3), // seed
            cursor.getInt(offset + 4), // step
            cursor.getFloat(offset + 5), // guidanceScale
            cursor.getInt(offset + 6), // strength
            cursor.getInt(offset + 7), // width
            cursor.getInt(offset + 8), // height
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // groupId
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // referenceImageUrl
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // model
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // controlNetModel
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // bundleId
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // sampler
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // vae
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // controlNetControlMode
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // pixelPerfect
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // preprocessorParams
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // finishImageUrl
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // upscaleImageUrl
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // status
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // taskId
            cursor.getShort(offset + 23) != 0, // unlock4k
            cursor.getShort(offset + 24) != 0 // unlockDownload
        );
        return entity;
    }
     
    /**
     * Overwrites every field of an existing instance using the same offsets as the constructor
     * path above, so both read methods must change together.
     */
    @Override
    public void readEntity(Cursor cursor, AiModelRecordInfo entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setPrompt(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setNegativePrompt(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setSeed(cursor.getInt(offset + 3));
        entity.setStep(cursor.getInt(offset + 4));
        entity.setGuidanceScale(cursor.getFloat(offset + 5));
        entity.setStrength(cursor.getInt(offset + 6));
        entity.setWidth(cursor.getInt(offset + 7));
        entity.setHeight(cursor.getInt(offset + 8));
        entity.setGroupId(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setReferenceImageUrl(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setModel(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setControlNetModel(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setBundleId(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setSampler(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setVae(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setControlNetControlMode(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setPixelPerfect(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setPreprocessorParams(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setFinishImageUrl(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setUpscaleImageUrl(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setStatus(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setTaskId(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        // getShort compared with zero reverses the 1/0 encoding used when binding.
        entity.setUnlock4k(cursor.getShort(offset + 23) != 0);
        entity.setUnlockDownload(cursor.getShort(offset + 24) != 0);
     }
    
    /**
     * Returns the entity's own string id and ignores the SQLite rowId, because the key is the TEXT
     * id column rather than the row id.
     */
    @Override
    protected final String updateKeyAfterInsert(AiModelRecordInfo entity, long rowId) {
        return entity.getId();
    }
    
    /**
     * A null entity yields a null key instead of an exception.
     */
    @Override
    public String getKey(AiModelRecordInfo entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * True only when the id is set; unlike getKey it calls getId directly, so the entity passed in
     * must not be null.
     */
    @Override
    public boolean hasKey(AiModelRecordInfo entity) {
        return entity.getId() != null;
    }

    /**
     * Returning true tells the base class that existing instances may be changed in place, which
     * the readEntity overload that fills a given entity relies on.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
