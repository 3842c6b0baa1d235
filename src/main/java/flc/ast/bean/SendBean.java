package flc.ast.bean;

import java.util.List;

/** A transfer record: kind (1 image, 2 video, 3 audio, 4 apk, 5 contact), time, summary and items. */
public class SendBean {
    private int type;
    private String createTime;
    private String desc;
    private List<ChildBean> beans;

    public void setType(int type) {
        this.type = type;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setBeans(List<ChildBean> beans) {
        this.beans = beans;
    }
}
