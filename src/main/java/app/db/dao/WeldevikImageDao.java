package app.db.dao;

import java.util.ArrayList;

import app.entity.WeldevikImageEntitiesModel;
import app.entity.WeldevikImageEntity;

/**
 * The scanned and imported images (WeldevikImageTable), with their date, location and manual tags,
 * as WeldevikImageDao_Impl implements it.
 */
public interface WeldevikImageDao {
    long insert(WeldevikImageEntity item);

    int deleteByUid(long uid);

    int updateOriginalPath(long imageId, String newOriginalPath);

    ArrayList<WeldevikImageEntity> getAll();

    int countByTypeAndCard(int imageType, int cardType);

    WeldevikImageEntity getByUid(long uid);

    int countByOriginalPath(String originalPath);

    ArrayList<WeldevikImageEntitiesModel> getAllWithRelationsDesc();

    WeldevikImageEntitiesModel getByUuid(String uuid);

    WeldevikImageEntitiesModel getWithRelationsByUid(long uid);

    int countByUuid(String uuid);

    String getUuidByUid(Long id);
}
