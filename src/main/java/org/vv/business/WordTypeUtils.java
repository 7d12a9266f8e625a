/*
 * Filters lists of four-character idioms by character pattern: repeated-character shapes AABB,
 * ABAB, AABC and ABCC, and ABCD where the first and third and the second and fourth characters are
 * antonym pairs. Antonyms come from a fixed table of two-character pairs, loaded into a map once
 * when the lazily created singleton is built. Each filter removes non-matching entries from the
 * given list in place and returns that same list, so the caller's list is changed and must support
 * Iterator.remove.
 */
package org.vv.business;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class WordTypeUtils {
    private static WordTypeUtils instance = null;

    /**
     * Each entry is two characters forming an antonym pair; repeats such as 明暗 only overwrite the
     * same map keys.
     */
    private static final String[] fys = new String[]{"胖瘦", "香臭", "明暗", "忙闲", "凉暖", "来去",
            "尖钝", "好坏", "轻重", "前后", "左右", "是非", "有无", "老少", "深浅", "高低", "快慢", "升降",
            "入出", "开关", "斜正", "落升", "冷热", "饿饱", "贫富", "死活", "穷富", "买卖", "旧新", "细粗",
            "明暗", "首尾", "始终", "干湿", "俯仰", "恩怨", "浮沉", "公私", "偏正", "盈亏", "雅俗", "稀密",
            "存亡", "松紧", "宽窄", "主仆", "加减", "阴阳", "单双", "忠奸", "起落", "攻守", "多少", "晨昏",
            "睡醒", "东西", "南北", "彼此", "方圆", "锐钝", "正反", "内外", "好差", "好孬", "悲喜", "繁简",
            "升降", "动静", "水火", "迎送", "胜败", "输赢", "奇偶", "俭奢", "昼夜", "城乡", "真假", "对错",
            "增减", "软硬", "好坏", "长幼", "粗细", "始终", "早晚", "吞吐", "供销", "存兑", "安危", "冷暖",
            "黑白", "收发", "忙闲", "纵横", "阡陌", "往返", "来回", "雌雄", "爱憎", "阴阳", "圆缺", "善恶",
            "美丑", "敌友", "男女", "上下", "长短", "厚薄", "大小", "清浊", "进出", "站卧", "峰谷", "日月",
            "曲直", "强弱", "表里", "是否", "福祸", "动静", "哭笑", "甘苦", "苦甜", "良莠", "实虚", "进退",
            "里外", "生死", "勤懒", "取送", "嫁娶", "奖惩", "今昔", "兴亡", "矛盾", "正反", "益害", "繁简",
            "凹凸", "正误", "海陆", "方圆", "扬弃", "扬避", "问答", "古今", "兴废", "兴衰", "稳乱", "文武",
            "张驰", "优劣", "离合", "正负", "经纬", "向背", "咸淡", "接送", "贵贱", "难易", "伸缩", "涨跌",
            "坐立", "中外", "朝夕", "亲疏", "呼吸", "人物", "推拉", "横竖", "子女", "荣辱", "寒暑", "旱涝",
            "缓急", "听说", "尊卑", "同异", "起伏", "先后", "顺逆", "生熟", "得失", "忠奸", "公母", "浮沉",
            "信疑", "日夜", "高矮", "借还", "阴晴", "手足", "本末", "稀稠", "春秋", "战和"};

    public static WordTypeUtils getInstance() {
        if (null == instance) {
            instance = new WordTypeUtils();
        }
        return instance;
    }

    /**
     * Two-way character map; a character in several pairs keeps the partner from the last pair
     * listed.
     */
    private HashMap<String, String> map = new HashMap<String, String>();

    private WordTypeUtils() {
        for (String fy : fys) {
            System.out.println(String.valueOf(fy.charAt(0)));
            map.put(String.valueOf(fy.charAt(0)), String.valueOf(fy.charAt(1)));
            map.put(String.valueOf(fy.charAt(1)), String.valueOf(fy.charAt(0)));
        }
    }

    /**
     * 获取AABB型纯叠字成语
     */
    public List<String> getWordTypeAABB(List<String> allList) {
        Iterator<String> iter = allList.iterator();
        while (iter.hasNext()) {
            String cy = iter.next();
            // Each string needs at least four characters, or charAt throws.
            if (cy.charAt(0) == cy.charAt(1) && cy.charAt(2) == cy.charAt(3)) {

            } else {
                iter.remove();
            }
        }
        return allList;
    }

    /**
     * 获取ABAB型纯叠字成语
     */
    public List<String> getWordTypeABAB(List<String> allList) {
        Iterator<String> iter = allList.iterator();
        while (iter.hasNext()) {
            String cy = iter.next();
            if (cy.charAt(0) == cy.charAt(2) && cy.charAt(1) == cy.charAt(3)) {

            } else {
                iter.remove();
            }
        }
        return allList;
    }

    /**
     * 获取AABC型成语
     */
    public List<String> getWordTypeAABC(List<String> allList) {
        Iterator<String> iter = allList.iterator();
        while (iter.hasNext()) {
            String cy = iter.next();
            // Requiring the last two characters to differ keeps AABB idioms out; ABCC likewise
            // excludes them by requiring the first two to differ.
            if (cy.charAt(0) == cy.charAt(1) && cy.charAt(2) != cy.charAt(3)) {

            } else {
                iter.remove();
            }
        }
        return allList;
    }

    /**
     * 获取ABCC型成语
     */
    public List<String> getWordTypeABCC(List<String> allList) {
        Iterator<String> iter = allList.iterator();
        while (iter.hasNext()) {
            String cy = iter.next();
            if (cy.charAt(0) != cy.charAt(1) && cy.charAt(2) == cy.charAt(3)) {

            } else {
                iter.remove();
            }
        }
        return allList;
    }

    /**
     * 获取第一、三字与第二、四字分别互为反义的ABCD型成语
     */
    public List<String> getWordTypeABCD(List<String> allList) {
        Iterator<String> iter = allList.iterator();
        while (iter.hasNext()) {
            String cy = iter.next();
            if (isFY(String.valueOf(cy.charAt(0)), String.valueOf(cy.charAt(2)))
                    && isFY(String.valueOf(cy.charAt(1)), String.valueOf(cy.charAt(3)))) {

            } else {
                iter.remove();
            }
        }
        return allList;
    }

    private boolean isFY(String word1, String word2) {
        // Checked both ways because later pairs overwrite keys: after loading, 好 maps to 坏, yet 好
        // and 差 still match since 差 maps back to 好.
        if (word2.equals(map.get(word1)) || word1.equals(map.get(word2))) {
            return true;
        }

        return false;
    }

    /**
     * Demo: 扬长避短 checks 扬/避 and 长/短, both pairs in the table, so it prints 1.
     */
    public static void main(String[] args) {
        List<String> allList = new ArrayList<String>();
        allList.add("扬长避短");
        System.out.print(getInstance().getWordTypeABCD(allList).size());
    }
}
