CREATE TABLE entity (id INTEGER PRIMARY KEY, name TEXT NOT NULL, title TEXT, fact_sheet TEXT);
CREATE TABLE feature (id INTEGER PRIMARY KEY, name TEXT NOT NULL, has_fact_sheet INTEGER NOT NULL, fact_sheet TEXT);
INSERT INTO entity VALUES (1, 'Blast', 'Rice blast', 'blast.html');
INSERT INTO entity VALUES (2, 'Brown spot', 'Brown leaf spot', 'brown_spot.html');
INSERT INTO entity VALUES (3, 'Sheath blight', '', 'sheath_blight.html');
INSERT INTO feature VALUES (1, 'Leaf lesions', 1, 'leaf_lesions.html');
INSERT INTO feature VALUES (2, 'Plant height', 0, NULL);
